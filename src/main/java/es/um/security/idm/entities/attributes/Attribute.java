/*
 * Pairs a non-null name with a non-null serializable value and a read-only flag that defaults to
 * false. Equality, hashing and the text form all depend on the name, so a hash set holds at most
 * one attribute per name.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class Attribute<T extends Serializable> implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String name;
	private T value;
	private boolean readOnly;
	
	public Attribute(String name, T value){
		Assert.assertNotNull("\"Name (Attribute class)\" parameter cannot be NULL", name);
		Assert.assertNotNull("\"Value (Attribute class)\" parameter cannot be NULL", value);
		
		this.name = name;
		this.value = value;
		this.readOnly = false;
	}
	
	public Attribute(String name, T value, boolean readOnly){
		this(name, value);
		
		Assert.assertNotNull("\"ReadOnly (Attribute class)\" parameter cannot be NULL", readOnly);
		this.readOnly = readOnly;
	}
	
	
	public String getName(){
		return this.name;
	}
	
	public T getValue(){
		return this.value;
	}
	
	public boolean getReadOnly(){
		return this.readOnly;
	}
	
	public boolean equals(Object o) {
	    if (o == null) return false;
	 
	    if (o instanceof Attribute) {
	       Attribute<?> p = (Attribute<?>) o;
	       // Value and readOnly are ignored, so two "email" attributes with different values are
	       // equal.
	       return (this.getName().equals(p.getName()));
	    }
	 
	    return false;
	 }
	
	public int hashCode(){
		// The hash stays consistent with name-based equals but is coarse: "name" and "type" both
		// hash to 4.
		return this.getName().length();
	}
	
	public String toString(){
		// For example, a Name value "Jane" gives "name:formatted=Jane".
		return this.getName()+':'+this.getValue();
	}


}
