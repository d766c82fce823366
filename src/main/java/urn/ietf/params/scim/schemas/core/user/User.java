/*
 * Converts an identity-management User entity into its SCIM form for Gson serialization. The
 * constructor reads the id, domain and user name directly, then looks up each optional attribute
 * by name and copies its value only when the lookup is non-null. List attributes are converted
 * element by element into the SCIM Address, Email and X509Certificate classes. After construction
 * the object is only read through its getters.
 */
package urn.ietf.params.scim.schemas.core.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import es.um.security.idm.entities.attributes.Active;
import es.um.security.idm.entities.attributes.Attribute;
import es.um.security.idm.entities.attributes.Department;
import es.um.security.idm.entities.attributes.Id;
import es.um.security.idm.entities.attributes.NickName;
import es.um.security.idm.entities.attributes.Organization;
import es.um.security.idm.entities.attributes.Password;
import es.um.security.idm.entities.attributes.UserName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;

/*
 * User class
*/
public class User {
	
    /* User id */
    @Expose
    private String id;
    
    /* Username */
    @Expose
    private String userName;
    
    /* Nickname */
    @Expose
    private String nickName;
    
    /* Name */
    @Expose
    private Name name;
    
    /* Addresses */
    @Expose
    private List<Address> addresses;
    
    /* Emails */
    @Expose
    private List<Email> emails;
    
    /* Organization */
    @Expose
    private String organization;
    
    /* Department */
    @Expose
    private String department;
    
    /* X509Certificates */
    @Expose
    private List<X509Certificate> x509Certificates;
    
    /* Active */
    @Expose
    private boolean active;
    
    /* Password */
    @Expose
    private String password;
    
    /* Domain */
    @Expose
    @SerializedName("urn:scim:schemas:extension:keystone:2.0")
    private Domain domain;
    
	/* Constuctor parameters check */
	public User(es.um.security.idm.entities.User user) {
		// A null entity throws AssertionError. getDomain() and getUserName() are read without
		// checks below, so the entity must carry both.
		Assert.assertNotNull("\"User (User_SCIM class)\" parameter cannot be NULL", user);
		
    	// Without an id attribute the id field stays null and is omitted from the JSON.
    	if(user.getId() != null) {
    		this.id = ((Id) user.getId().getValue()).getValue();
    	}
    	
		// The attribute value must be the entity Domain type, or this cast throws
		// ClassCastException.
		this.domain = new Domain((es.um.security.idm.entities.attributes.Domain) user.getDomain().getValue());
		
		/* Username */
    	this.userName = ((UserName) user.getUserName().getValue()).getValue();
    	
		/* NickName */
		Attribute<? extends Serializable> attNickName = user.getAttribute("nickName");
		
		// A null lookup leaves nickName null, and the same guard protects every optional attribute
		// below.
		if(attNickName != null) {
	    	this.nickName = ((NickName) attNickName.getValue()).getValue();
		}
    	
    	/* Address */
		Attribute<? extends Serializable> attAddresses = user.getAttribute("addresses");
		
		if(attAddresses != null) {
	    	// The unchecked cast does not inspect elements, so a list of another element type
	    	// fails only when the loop assigns an element to its variable.
	    	@SuppressWarnings("unchecked")
			ArrayList<es.um.security.idm.entities.attributes.Address> addresses = (ArrayList<es.um.security.idm.entities.attributes.Address>) attAddresses.getValue(); 
	
	    	for(es.um.security.idm.entities.attributes.Address address : addresses) {
	        	Address addressScim = new Address(address);
	        	
	    		// The list is created on the first element. An attribute holding zero addresses
	    		// therefore leaves addresses null and drops the key, while two addresses give a
	    		// two-element array.
	    		if(this.addresses == null) {
	    			this.addresses = new ArrayList<>();
	    		}
	    		this.addresses.add(addressScim);
	    	}
		}
		
    	/* Emails */
		Attribute<? extends Serializable> attEmails = user.getAttribute("emails");
		
		// Same conversion as addresses: each entity email becomes a SCIM Email holding its value,
		// and the list is created lazily.
		if(attEmails != null) {
	    	@SuppressWarnings("unchecked")
			ArrayList<es.um.security.idm.entities.attributes.Email> emails = (ArrayList<es.um.security.idm.entities.attributes.Email>) attEmails.getValue();
	
	    	for(es.um.security.idm.entities.attributes.Email email : emails) {
	        	Email emailScim = new Email(email);
	        	
	    		if(this.emails == null) {
	    			this.emails = new ArrayList<>();
	    		}
	    		this.emails.add(emailScim);
	    	}
		}
    	
    	/* X509Certificates */
		Attribute<? extends Serializable> attCerts = user.getAttribute("x509Certificates");
		
		// Certificates follow the same pattern, each wrapped in a SCIM X509Certificate.
		if(attCerts != null) {
	    	@SuppressWarnings("unchecked")
			ArrayList<es.um.security.idm.entities.attributes.X509Certificate> certs = (ArrayList<es.um.security.idm.entities.attributes.X509Certificate>) attCerts.getValue();
			
			for(es.um.security.idm.entities.attributes.X509Certificate cert : certs) {
				X509Certificate certScim = new X509Certificate(cert);
	
				if(this.x509Certificates == null) {
					this.x509Certificates = new ArrayList<>();
				}
				this.x509Certificates.add(certScim);
			}
    	}
    	/* Password */
		Attribute<? extends Serializable> attPassword = user.getAttribute("password");
		
		// The password is copied as a plain string, so it is written to the JSON whenever the
		// entity carries one.
		if(attPassword != null) {
	    	this.password = ((Password) attPassword.getValue()).getValue();
		}

    	/* Active */
		Attribute<? extends Serializable> attActive = user.getAttribute("active");

		// Without an active attribute the primitive stays false and is still serialized as false,
		// unlike the null fields.
		if(attActive != null) {    		
    		this.active = ((Active) attActive.getValue()).getValue();
		}
    	
		/* Name */
		Attribute<? extends Serializable> attName = user.getAttribute("name");

		if(attName != null) {
			this.name = new Name((es.um.security.idm.entities.attributes.Name) attName.getValue());
		}
		
    	/* Organization */
		Attribute<? extends Serializable> attOrganization = user.getAttribute("organization");
		
		if(attOrganization != null) {
	    	this.organization = ((Organization) attOrganization.getValue()).getValue();
		}

		/* Department */
		Attribute<? extends Serializable> attDepartment = user.getAttribute("department");
		
		if(attDepartment != null) {
	    	this.department = ((Department) attDepartment.getValue()).getValue();
		}
	}
	
	/* Getters */
	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}
	
	public String getNickName() {
		return nickName;
	}

	/**
	 * Returns null rather than an empty list when no addresses were copied; the same holds for
	 * getEmails and getX509Certificates.
	 */
	public List<Address> getAddresses() {
		return addresses;
	}

	public List<Email> getEmails() {
		return emails;
	}
	
	public List<X509Certificate> getX509Certificates() {
		return x509Certificates;
	}
	
	public boolean getActive() {
		return active;
	}
	
	public String getPassword() {
		return password;
	}

	public Domain getDomain() {
		return domain;
	}

	public Name getName() {
		return name;
	}

	public String getOrganization() {
		return organization;
	}

	public String getDepartment() {
		return department;
	}
}
