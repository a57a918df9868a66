/*
 * Lazily created process-wide holder for the single NetworkStatusObservable that the connectivity
 * receiver notifies and that observers register with.
 */
package com.evmeria.camfind.util.network;

public class EngineData
{
	private static EngineData ourInstance;

    public NetworkStatusObservable networkStatusObservable = new NetworkStatusObservable();

    public static EngineData getInstance()
	{
		if (ourInstance == null)
		{
			ourInstance = new EngineData();
		}
		return ourInstance;
	}

	private EngineData()
	{
	}
}
