/*
 * Holds a postal address made of a type, street, locality, postal code and country, built from
 * separate strings or from a SCIM address. Both constructors store an empty string for any null
 * part, so the getters return non-null values and toString can call equals("") on them.
 */
package es.um.security.idm.entities.attributes;

import java.io.Serializable;

import org.junit.Assert;

public class Address implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String type;
	private String streetAddress;
	private String locality;
	private String postalCode;
	private String country;
	
	public Address(String type, String streetAddress, String locality, String postalCode, String country){
		// Every field is first set to an empty string and is then overwritten only by a non-null
		// argument.
		this.type = "";
		this.streetAddress = "";
		this.locality = "";
		this.postalCode = "";
		this.country = "";
		
		if(type != null){
			this.type = type;
		}
		
		if(streetAddress != null){
			this.streetAddress = streetAddress;
		}
		
		if(locality != null){
			this.locality = locality;
		}
		
		if(postalCode != null){
			this.postalCode = postalCode;
		}
		
		if(country != null){
			this.country = country;
		}
	}
	
	/**
	 * Copies the SCIM address field by field, and a null address throws AssertionError after the
	 * defaults are set.
	 */
	public Address(urn.ietf.params.scim.schemas.core.user.Address address){
		this.type = "";
		this.streetAddress = "";
		this.locality = "";
		this.postalCode = "";
		this.country = "";
		
		// The assertion runs after the defaults, so a null address fails here rather than at the
		// first getter call.
		Assert.assertNotNull("\"Address (Address class)\" parameter cannot be NULL", address);
		
		if(address.getType() != null){
			this.type = address.getType();
		}
		
		if(address.getStreetAddress() != null){
			this.streetAddress = address.getStreetAddress();
		}
		
		if(address.getLocality() != null){
			this.locality = address.getLocality();
		}
		
		if(address.getPostalCode() != null){
			this.postalCode = address.getPostalCode();
		}
		
		if(address.getCountry() != null){
			this.country = address.getCountry();
		}

	}
	
	public String getType(){
		return this.type;
	}
	
	public String getStreetAddress(){
		return this.streetAddress;
	}
	
	public String getLocality(){
		return this.locality;
	}
	
	public String getPostalCode(){
		return this.postalCode;
	}
	
	public String getCountry(){
		return this.country;
	}
	
	/**
	 * Joins the non-empty parts as "key=value;" pairs in a fixed order. For example,
	 * Address("home", null, "Springfield", "12345", null) gives
	 * "type=home;locality=Springfield;postalCode=12345;".
	 */
	public String toString(){
		String addressToString = "";
		
		// Null and empty inputs are both skipped, because the constructors stored nulls as "".
		if(!this.getType().equals("")){
			addressToString += "type=" + this.getType() + ";";
		}
			
		if(!this.getStreetAddress().equals("")){
			addressToString += "streetAddress=" + this.getStreetAddress() + ";";
		}
			
		if(!this.getLocality().equals("")){
			addressToString += "locality=" + this.getLocality() + ";";
		}
			
		if(!this.getPostalCode().equals("")){
			addressToString += "postalCode=" + this.getPostalCode() + ";";
		}
			
		if(!this.getCountry().equals("")){
			addressToString += "country=" + this.getCountry() + ";";
		}
			
		
		return addressToString;
	}


}
