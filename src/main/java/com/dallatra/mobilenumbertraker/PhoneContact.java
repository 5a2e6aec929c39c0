/*
 * Holds one contact's name and its numbers, each number stored as a NumberInfo with circle,
 * location and network details. Numbers are keyed by their text with spaces removed, so the same
 * number written with different spacing is stored once. getNumbers copies the stored entries into
 * a fresh Vector.
 */
package com.dallatra.mobilenumbertraker;

import java.util.HashMap;
import java.util.Vector;

public class PhoneContact {
	
	private String name;
	private HashMap<String, NumberInfo> numbers = new HashMap<String, NumberInfo>();
	
	/**
	 * A NumberInfo is returned even for a duplicate; e.g. after "98 765" an add of "98765" finds
	 * key "98765", so the new object is not stored and later setters on it do not change this
	 * contact.
	 */
	public NumberInfo addNumber(String number, String circle, String location, String network, 
			String networkType) {
		NumberInfo numberInfo = new NumberInfo(number, circle, location, network, networkType);
		
		// The lookup and the key both drop spaces.
		if(numbers.get(number.replace(" ", "")) == null) {
			String spacelessNumber = number.replace(" ", "");
			numbers.put(spacelessNumber, numberInfo);
		}
		
		return numberInfo;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Order follows HashMap iteration, not the order of addNumber calls, and each call builds a
	 * new Vector.
	 */
	public Vector<NumberInfo> getNumbers() {
		Vector<NumberInfo> allNumbers = new Vector<NumberInfo>();
		
		for (NumberInfo info : numbers.values()) {
			allNumbers.add(info);
		}
  
		return allNumbers;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * A non-static inner class, so every instance is tied to the PhoneContact that created it.
	 */
	class NumberInfo {
		private String number;
		private String circle;
		private String location;
		private String network;
		private String networkType;
		
		NumberInfo(String number, String circle, String location, String network, String networkType) {
			this.number = number;
			this.circle = circle;
			this.location = location;
			this.network = network;
			this.networkType = networkType;
		}
		
		public String getLocation() {
			return location;
		}

		public String getNetwork() {
			return network;
		}

		public String getNetworkType() {
			return networkType;
		}

		public String getNumber() {
			return number;
		}
		
		public String getCircle() {
			return circle;
		}

		public void setLocation(String location) {
			this.location = location;
		}
		
		public void setNetwork(String network) {
			this.network = network;
		}
		
		public void setNetworkType(String networkType) {
			this.networkType = networkType;
		}
	}
}
