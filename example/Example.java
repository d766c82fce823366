/*
 * Walks one user through a Keystone server: it adds alice with a password, an active flag, an
 * email and a work address, reads her back by name and then by id, signs in and looks up the
 * token, adds an organization and updates, and finally deletes her. Every call goes through the
 * one admin object, and each later step needs the user that the first step stored.
 */
import es.um.security.idm.admin.IdMAdmin;
import es.um.security.idm.admin.KeystoneIdMAdmin;
import es.um.security.idm.entities.Entity;
import es.um.security.idm.entities.User;
import es.um.security.idm.entities.attributes.Active;
import es.um.security.idm.entities.attributes.Address;
import es.um.security.idm.entities.attributes.Attribute;
import es.um.security.idm.entities.attributes.Domain;
import es.um.security.idm.entities.attributes.Email;
import es.um.security.idm.entities.attributes.Id;
import es.um.security.idm.entities.attributes.Organization;
import es.um.security.idm.entities.attributes.Password;
import es.um.security.idm.entities.attributes.UserName;
import es.um.security.idm.tokens.Token;

import java.util.ArrayList;
import java.util.List;

/*
 * Example: a user's life on Keystone. Arguments: the Keystone URL and the admin token.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		IdMAdmin admin = new KeystoneIdMAdmin(args[0], args[1]);

		// With the no-argument Domain the user is placed in the domain whose id is "default".
		User user = new User(new Domain(), new UserName("alice"));
		user.setAttribute(new Attribute<Password>("password", new Password("s3cret")));
		user.setAttribute(new Attribute<Active>("active", new Active(true)));
		user.setAttribute(new Attribute<ArrayList<Email>>("emails", new ArrayList<>(List.of(new Email("alice@example.org")))));
		user.setAttribute(new Attribute<ArrayList<Address>>("addresses", new ArrayList<>(List.of(
				new Address("work", "Campus de Espinardo", "Murcia", "30100", "ES")))));
		admin.addEntity(user);

		Entity byName = admin.getEntityByName("alice");
		System.out.println(byName);
		// The id comes from the server's copy found by name, not from the local user object.
		String id = ((Id) byName.getId().getValue()).getValue();
		System.out.println(admin.getEntityById(id));

		Token token = admin.authenticateByName("alice", "s3cret");
		// The server is asked again about the token just issued, and the reply gives its expiry
		// and the user id it belongs to.
		Token info = admin.getInfoToken(token.getToken_id());
		System.out.println("token expires at " + info.getExpiry_date() + " for user " + info.getUser_id());

		user.setAttribute(new Attribute<Organization>("organization", new Organization("Universidad de Murcia")));
		admin.updateEntity(user);
		System.out.println(admin.getEntityById(id));

		admin.removeEntity(user);
		System.out.println("removed " + id);
	}
}
