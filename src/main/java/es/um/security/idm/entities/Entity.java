/*
 * Holds a generic identity record made of an id attribute, a domain attribute and a set of further
 * named attributes. With no arguments the id is a fresh random UUID and the domain is a default
 * Domain, both read-only. The chained constructors replace each part only when their argument is
 * non-null. Attributes are looked up by name with a linear scan of the set.
 */
package es.um.security.idm.entities;

import es.um.security.idm.entities.attributes.Attribute;
import es.um.security.idm.entities.attributes.Domain;
import es.um.security.idm.entities.attributes.Id;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Assert;

public class Entity implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Attribute<? extends Serializable> id = new Attribute<Id>("id", new Id(UUID.randomUUID().toString()), true);
	private Attribute<? extends Serializable> domain = new Attribute<Domain>("domain_id", new Domain(), true);
	private Set<Attribute<? extends Serializable>> attributes = new HashSet<Attribute<? extends Serializable>>();
	
	public Entity(){
		
	}
	
	public Entity(Domain domain){
		this();
		
		if(domain != null){	
			this.domain = new Attribute<Domain>("domain_id", domain, true);
		}
	}
	
	public Entity(Id id, Domain domain){
		this(domain);
		
		if(id != null){	
			this.id = new Attribute<Id>("id", id, true);
		}
	}
	
	public Entity(Id id, Domain domain, Set<Attribute<? extends Serializable>> attributes){
		this(id, domain);
		
		if(attributes != null){	
			// The caller's set is stored by reference, so changes made through either reference
			// show up in the other.
			this.attributes = attributes;
		}
	}
	
	public Attribute<? extends Serializable> getId(){
		return this.id;
	}
	
	public Attribute<? extends Serializable> getDomain(){
		return this.domain;
	}
	
	public Set<Attribute<? extends Serializable>> getAttributes(){
		return attributes;
	}
	
	public void setAttribute(Attribute<? extends Serializable> a){
		Assert.assertNotNull("\"Attribute (Entity class)\" parameter cannot be NULL", a);
		// Attribute equality compares names only, so adding an attribute whose name is already
		// present keeps the old one; remove it first to replace it.
		attributes.add(a);
	}
	
	public void removeAttribute(Attribute<? extends Serializable> a){
		// Removal also matches by name alone, so any attribute with the same name is removed
		// whatever its value.
		Assert.assertNotNull("\"Attribute (Entity class)\" parameter cannot be NULL", a);
		attributes.remove(a);
	}
	
	public Attribute<? extends Serializable> getAttribute(String name){
		if(name == null){
			return null;
		}else{
			for(Attribute<? extends Serializable> a:attributes){
				// Returns the first attribute in iteration order whose name matches exactly, and
				// null when none does.
				if(a.getName().equals(name)){
					return a;
				}
			}
			
			return null;
		}
		
	}
	
	

}
