/*
 * Checks User's printed form and its refusal of a missing userName. The expected text puts id,
 * userName and domain_id first, then the other attributes newest first, in reverse of the order
 * they were set, with one tab-indented line per list item and no password.
 */
package es.um.security.idm.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import es.um.security.idm.entities.attributes.Active;
import es.um.security.idm.entities.attributes.Address;
import es.um.security.idm.entities.attributes.Attribute;
import es.um.security.idm.entities.attributes.Domain;
import es.um.security.idm.entities.attributes.Email;
import es.um.security.idm.entities.attributes.Id;
import es.um.security.idm.entities.attributes.Name;
import es.um.security.idm.entities.attributes.Password;
import es.um.security.idm.entities.attributes.UserName;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UserTest {

	@Test
	public void printsAttributesInSetOrderWithoutPasswordAndKeepsFirstOfAName() {
		User user = new User(new Id("u1"), new Domain("dom"), new UserName("alice"));
		user.setAttribute(new Attribute<Active>("active", new Active(true)));
		user.setAttribute(new Attribute<ArrayList<Email>>("emails", new ArrayList<>(List.of(new Email("a@x.org"), new Email("b@x.org")))));
		user.setAttribute(new Attribute<Password>("password", new Password("s3cret")));
		// The nulls for street and postal code leave no entry in the printed address, which shows
		// only the parts that are set.
		user.setAttribute(new Attribute<ArrayList<Address>>("addresses", new ArrayList<>(List.of(new Address("home", null, "Murcia", null, "ES")))));
		user.setAttribute(new Attribute<Name>("name", new Name("Alice Smith")));
		// Setting "name" again must leave Alice Smith in place.
		user.setAttribute(new Attribute<Name>("name", new Name("Someone Else")));

		assertEquals("USER ENTITY\nid:u1\nuserName:alice\ndomain_id:dom\nname:formatted=Alice Smith\n"
				+ "addresses:\n\ttype=home;locality=Murcia;country=ES;\n"
				+ "emails:\n\ta@x.org\n\tb@x.org\nactive:true\n", user.toString());
	}

	@Test
	public void refusesUserWithoutUserName() {
		// The expected AssertionError is what JUnit's assertNotNull throws.
		assertThrows(AssertionError.class, () -> new User(new Domain(), null));
	}
}
