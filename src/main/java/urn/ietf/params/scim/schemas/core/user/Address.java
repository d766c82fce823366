/*
 * SCIM address built from an entity Address, copying the type, street, locality, postal code and
 * country.
 */
package urn.ietf.params.scim.schemas.core.user;

import com.google.gson.annotations.Expose;

import org.junit.Assert;

/*
 * Address_SCIM class
 * Class containing the user's address
 */
public class Address {
	
	/* Type (work, ...) */
	@Expose
	private String type;
	
	/* Street Address */
	@Expose
	private String streetAddress;
	
	/* Locality */
	@Expose
	private String locality;
	
	/* Postal code */
	@Expose
	private String postalCode;
	
	/* Country */
	@Expose
	private String country;
	
	/* Constuctor parameters check */
	public Address(es.um.security.idm.entities.attributes.Address address) {
		// Throws AssertionError for a null address.
		Assert.assertNotNull("\"Address (Addres_SCIM class)\" parameter cannot be NULL", address);
		
		// Each entity getter must return a non-null string, and an empty string leaves the field
		// null. Gson omits null fields by default, so type "work" with country "" serializes with
		// a type key but no country key.
		if(!address.getType().equals("")) 			{ this.type = address.getType(); }
		if(!address.getCountry().equals("")) 		{ this.country = address.getCountry(); }
		if(!address.getLocality().equals("")) 		{ this.locality = address.getLocality(); }
		if(!address.getPostalCode().equals("")) 	{ this.postalCode = address.getPostalCode(); }
		if(!address.getStreetAddress().equals("")) 	{ this.streetAddress = address.getStreetAddress(); }
	}
	
	/* Getters */
	public String getType() {
		return type;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public String getLocality() {
		return locality;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getCountry() {
		return country;
	}
}
