/*
 * Serializable bean for one contact group; getters return the same Vector objects the setters
 * stored, so changes made to them show through.
 */
package app.contacts;

import java.io.Serializable;
import java.util.Vector;

public class ContactGroup implements Serializable {
	
	/**
	 * Group files are read through a filter allowing only this class, Vector, String and Object
	 * arrays, so new fields must keep to those types.
	 */
	private String title = null;
	private Vector<String> numbers = null;
	private Vector<String> ids = null;
	private String label = null;
	
	public String getTitle() {
		return title;
	}
	public Vector<String> getNumbers() {
		return numbers;
	}
	public String getLabel() {
		return label;
	}
	public Vector<String> getIds() {
		return ids;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setNumbers(Vector<String> numbers) {
		this.numbers = numbers;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setIds(Vector<String> ids) {
		this.ids = ids;
	}
}
