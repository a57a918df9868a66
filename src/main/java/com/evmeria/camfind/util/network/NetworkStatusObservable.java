/*
 * Observable whose setChanged is made public so the broadcast receiver can mark a change before
 * notifying.
 */
package com.evmeria.camfind.util.network;

import java.util.Observable;

public class NetworkStatusObservable extends Observable
{
	public NetworkStatusObservable()
	{
		super();
	}

	public void setChanged()
	{
		super.setChanged();
	}
}
