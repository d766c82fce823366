/*
 * Holds a formatted full name, rejecting a null value with an AssertionError, and toString
 * prefixes it, as in "formatted=Jane Doe".
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class Name implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String formatted;
	
	public Name(String formatted){
		Assert.assertNotNull("\"Formatted (Name class)\" parameter cannot be NULL", formatted);
		
		this.formatted = formatted;
	}
	
	public String getFormatted(){
		return this.formatted;
	}
	
	public String toString(){
		return "formatted=" + this.getFormatted();
	}


}
