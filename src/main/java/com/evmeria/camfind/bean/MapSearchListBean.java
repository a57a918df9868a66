/*
 * Holds either a map's center coordinates or a list position paired with a Business from
 * MapYelpSearchParser. Each constructor fills only its own group of fields and leaves the others
 * null or 0.
 */
package com.evmeria.camfind.bean;

import com.evmeria.camfind.listeners.ResultListener;
import com.evmeria.camfind.parser.MapYelpSearchParser;

import java.io.Serializable;

public class MapSearchListBean implements Serializable,ResultListener {
	/**
	 * Fixed version id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;
	private String centerlatitude;
	private String centerLongitude;
	private int	position;
	/**
	 * Serializing an instance whose business is not null needs MapYelpSearchParser.Business to be
	 * Serializable as well.
	 */
	private MapYelpSearchParser.Business mapSearchBean;
	/**
	 * Leaves position at 0 and the business at null.
	 */
	public MapSearchListBean(String centerlatitude, String centerLongitude) {
		this.centerlatitude = centerlatitude;
		this.centerLongitude = centerLongitude;
	}
	/**
	 * Leaves both coordinates null.
	 */
	public MapSearchListBean(int position,MapYelpSearchParser.Business mapSearchBean) {	
		this.position = position;
		this.mapSearchBean = mapSearchBean;
	}
	public String getCenterlatitude() {
		return centerlatitude;
	}
	public String getCenterLongitude() {
		return centerLongitude;
	}
	public void setCenterlatitude(String centerlatitude) {
		this.centerlatitude = centerlatitude;
	}
	public void setCenterLongitude(String centerLongitude) {
		this.centerLongitude = centerLongitude;
	}
	public int getPosition() {
		return position;
	}
	public MapYelpSearchParser.Business getMapSearchBean() {
		return mapSearchBean;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setMapSearchBean(MapYelpSearchParser.Business mapSearchBean) {
		this.mapSearchBean = mapSearchBean;
	}
	@Override
	public void onSet() {
		
	}
	
}
