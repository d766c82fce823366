/*
 * Specialises Entity into a user with a mandatory, read-only user name held apart from the
 * attribute set. The plain constructors hand id and domain to the matching Entity constructor and
 * then reject a null user name. The SCIM constructor maps a SCIM core user onto this model,
 * turning each present optional field into a named attribute and each multi-valued field into an
 * ArrayList of local wrapper types. toString reads those attributes back by the same names and
 * casts, so the names and value types in both places must stay in step.
 */
package es.um.security.idm.entities;

import es.um.security.idm.entities.attributes.Active;
import es.um.security.idm.entities.attributes.Address;
import es.um.security.idm.entities.attributes.Attribute;
import es.um.security.idm.entities.attributes.Department;
import es.um.security.idm.entities.attributes.Domain;
import es.um.security.idm.entities.attributes.Email;
import es.um.security.idm.entities.attributes.Id;
import es.um.security.idm.entities.attributes.Name;
import es.um.security.idm.entities.attributes.NickName;
import es.um.security.idm.entities.attributes.Organization;
import es.um.security.idm.entities.attributes.Password;
import es.um.security.idm.entities.attributes.UserName;
import es.um.security.idm.entities.attributes.X509Certificate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Assert;

public class User extends Entity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept outside the inherited attribute set, so getAttribute("userName") returns null and only
	 * getUserName reaches it.
	 */
	private Attribute<? extends Serializable> userName;
	
	public User(UserName user_name){
		super();
		
		// The check runs after super() has built the id and domain, and a null name throws
		// AssertionError from JUnit's Assert.
		Assert.assertNotNull("\"User_name (User class)\" parameter cannot be NULL", user_name);
		
		this.userName = new Attribute<UserName>("userName", user_name, true);
	}
	
	public User(Domain domain, UserName user_name){
		super(domain);
		
		Assert.assertNotNull("\"User_name (User class)\" parameter cannot be NULL", user_name);
		
		this.userName = new Attribute<UserName>("userName", user_name, true);
	}
	
	public User(Id id, Domain domain, UserName user_name){
		super(id, domain);
		
		Assert.assertNotNull("\"User_name (User class)\" parameter cannot be NULL", user_name);
		
		this.userName = new Attribute<UserName>("userName", user_name, true);
	}
	
	public User(Id id, Domain domain, UserName user_name, Set<Attribute<? extends Serializable>> attributes){
		super(id, domain, attributes);
		
		Assert.assertNotNull("\"User_name (User class)\" parameter cannot be NULL", user_name);
		
		this.userName = new Attribute<UserName>("userName", user_name, true);
	}
	
	public Attribute<? extends Serializable> getUserName(){
		return this.userName;
	}
	
	public User(urn.ietf.params.scim.schemas.core.user.User userScim) {
		// getDomain() is dereferenced before any check, so a SCIM user without a domain throws
		// NullPointerException here; otherwise the SCIM id and domain id replace the random UUID
		// and the default domain.
		super(new Id(userScim.getId()), new Domain(userScim.getDomain().getDomainId()));
		
		// Unlike the optional fields below, a missing userName aborts construction with an
		// AssertionError that names the user's id.
		Assert.assertNotNull("The user with id=\"" + userScim.getId() + "\" does not have \"userName\" attribute or it is NULL. Cannot make the user's query", userScim.getUserName());
		this.userName = new Attribute<UserName>("userName", new UserName(userScim.getUserName()), true);
		
		// Each optional field is added only when present, so an absent SCIM field leaves no
		// attribute under its name.
		if(userScim.getNickName() != null){
			Attribute<NickName> nickName = new Attribute<NickName>("nickName", new NickName(userScim.getNickName()));
			this.setAttribute(nickName);
		}
		
		if(userScim.getAddresses() != null){
			// Each SCIM address becomes a local Address with null parts turned into empty strings,
			// and an empty SCIM list still yields an "addresses" attribute holding an empty list.
			ArrayList<Address> arrayAddresses = new ArrayList<Address>();
			List<urn.ietf.params.scim.schemas.core.user.Address> arrayAddressesScim = userScim.getAddresses();
			for(urn.ietf.params.scim.schemas.core.user.Address addressScim:arrayAddressesScim){
				Address address = new Address(addressScim);
				arrayAddresses.add(address);
			}
			
			// Stored as an ArrayList because toString casts the value back to ArrayList<Address>.
			Attribute<ArrayList<Address>> addresses = new Attribute<ArrayList<Address>>("addresses", arrayAddresses);
			this.setAttribute(addresses);
		}
		
		if(userScim.getEmails() != null){
			ArrayList<Email> arrayEmails = new ArrayList<Email>();
			List<urn.ietf.params.scim.schemas.core.user.Email> arrayEmailsScim = userScim.getEmails();
			for(urn.ietf.params.scim.schemas.core.user.Email emailScim:arrayEmailsScim){
				Email email = new Email(emailScim);
				arrayEmails.add(email);
			}
			
			Attribute<ArrayList<Email>> emails = new Attribute<ArrayList<Email>>("emails", arrayEmails);
			this.setAttribute(emails);
		}
		
		if(userScim.getX509Certificates() != null){
			ArrayList<X509Certificate> arrayCertificates = new ArrayList<X509Certificate>();
			List<urn.ietf.params.scim.schemas.core.user.X509Certificate> arrayCertificatesScim = userScim.getX509Certificates();
			for(urn.ietf.params.scim.schemas.core.user.X509Certificate certificateScim:arrayCertificatesScim){
				X509Certificate certificate = new X509Certificate(certificateScim);
				arrayCertificates.add(certificate);
			}
			
			Attribute<ArrayList<X509Certificate>> certificates = new Attribute<ArrayList<X509Certificate>>("x509Certificates", arrayCertificates);
			this.setAttribute(certificates);
		}
		
		if(userScim.getPassword() != null){
			// The password becomes an ordinary writable attribute, and toString never prints it.
			Attribute<Password> password = new Attribute<Password>("password", new Password(userScim.getPassword()));
			this.setAttribute(password);
		}
		
		// Only a true flag is stored, so an inactive user has no "active" attribute at all.
		if(userScim.getActive()){
			Attribute<Active> active = new Attribute<Active>("active", new Active(userScim.getActive()));
			this.setAttribute(active);
		}
		
		if(userScim.getName() != null){
			// Only the formatted form of the SCIM name is kept, and Name rejects a null formatted
			// value with an AssertionError.
			Attribute<Name> name = new Attribute<Name>("name", new Name(userScim.getName().getFormatted()));
			this.setAttribute(name);
		}
		
		if(userScim.getOrganization() != null){
			Attribute<Organization> organization = new Attribute<Organization>("organization", new Organization(userScim.getOrganization()));
			this.setAttribute(organization);
		}
		
		if(userScim.getDepartment() != null){
			Attribute<Department> department = new Attribute<Department>("department", new Department(userScim.getDepartment()));
			this.setAttribute(department);
		}
		
	}
	
	
	public String toString(){
		String userToString = "";
		
		//Basic Attributes
		userToString += "USER ENTITY\n";
		
		if(this.getId() != null){
			userToString += this.getId() + "\n";
		}
		if(this.getUserName() != null){
			userToString += this.getUserName() + "\n";
		}
		
		if(this.getDomain() != null){
			userToString += this.getDomain() + "\n";
		}
		
		if(this.getAttribute("nickName") != null){
			userToString += this.getAttribute("nickName") + "\n";
		}

		if(this.getAttribute("name") != null){
			userToString += this.getAttribute("name") + "\n";
		}

		if(this.getAttribute("addresses") != null){
			userToString += "addresses:\n";
			// This unchecked cast throws ClassCastException if "addresses" holds anything other
			// than an ArrayList, as can happen when it is set through setAttribute rather than the
			// SCIM constructor.
			@SuppressWarnings("unchecked")
			ArrayList<Address> addresses = (ArrayList<Address>) this.getAttribute("addresses").getValue();
			for(Address address:addresses){
				userToString +=  "\t" + address + "\n";
			}
		}

		if(this.getAttribute("organization") != null){
			userToString += this.getAttribute("organization") + "\n";
		}
		
		if(this.getAttribute("department") != null){
			userToString += this.getAttribute("department") + "\n";
		}
		
		if(this.getAttribute("emails") != null){
			userToString += "emails:\n";
			@SuppressWarnings("unchecked")
			ArrayList<Email> emails = (ArrayList<Email>) this.getAttribute("emails").getValue();
			for(Email email:emails){
				userToString +=  "\t" + email + "\n";
			}
		}

		if(this.getAttribute("x509Certificates") != null){
			userToString += "x509Certificates:\n";
			@SuppressWarnings("unchecked")
			ArrayList<X509Certificate> certificates = (ArrayList<X509Certificate>) this.getAttribute("x509Certificates").getValue();
			for(X509Certificate certificate:certificates){
				userToString +=  "\t" + certificate + "\n";
			}
		}

		if(this.getAttribute("active") != null){
			userToString += this.getAttribute("active") + "\n";
		}
		
		
		return userToString;
	}

}
