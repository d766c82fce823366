/*
 * Holds an entity id string as a serializable attribute value; a null argument throws
 * AssertionError, and toString returns the id itself.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class Id implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String value;
	
	public Id(String value){
		Assert.assertNotNull("\"Value (Id class)\" parameter cannot be NULL", value);
		
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	public String toString(){
		return this.getValue();
	}


}
