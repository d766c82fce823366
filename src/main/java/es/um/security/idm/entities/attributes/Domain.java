/*
 * Holds a domain id as a serializable attribute value; the no-argument constructor leaves the
 * field at "default", while the other constructor rejects null with an AssertionError from JUnit.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class Domain implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/* Keystone's default domain id */
	private String value = "default";
	
	public Domain(){
		
	}
	
	public Domain(String value){
		Assert.assertNotNull("\"Value (Domain class)\" parameter cannot be NULL", value);
		
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String toString(){
		return this.getValue();
	}


}
