/*
 * Converts a library User to the SCIM user class, writes it with the @Expose-only Gson, checks the
 * JSON and reads it back into a library User. The domain must sit as domain_id inside the Keystone
 * extension object, and an empty email list must be left out of the JSON. Id, userName, domain,
 * password, organization and active must survive the round trip, while emails come back as no
 * attribute at all.
 */
package urn.ietf.params.scim.schemas.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.um.security.idm.entities.attributes.Active;
import es.um.security.idm.entities.attributes.Attribute;
import es.um.security.idm.entities.attributes.Domain;
import es.um.security.idm.entities.attributes.Email;
import es.um.security.idm.entities.attributes.Id;
import es.um.security.idm.entities.attributes.Organization;
import es.um.security.idm.entities.attributes.Password;
import es.um.security.idm.entities.attributes.UserName;

import java.util.ArrayList;

import org.junit.Test;

public class UserScimTest {

	@Test
	public void roundTripsThroughScimJson() {
		// The fully qualified name is needed because the short name User in this package means the
		// SCIM class.
		es.um.security.idm.entities.User user = new es.um.security.idm.entities.User(new Id("u1"), new Domain("dom"), new UserName("alice"));
		user.setAttribute(new Attribute<Password>("password", new Password("s3cret")));
		user.setAttribute(new Attribute<Active>("active", new Active(true)));
		user.setAttribute(new Attribute<Organization>("organization", new Organization("UM")));
		// This empty list is what the later checks expect to be missing from the JSON and to read
		// back as null.
		user.setAttribute(new Attribute<ArrayList<Email>>("emails", new ArrayList<>()));

		Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		String json = gson.toJson(new User(user));
		JsonObject tree = JsonParser.parseString(json).getAsJsonObject();
		assertEquals("dom", tree.getAsJsonObject("urn:scim:schemas:extension:keystone:2.0").get("domain_id").getAsString());
		assertFalse(tree.has("emails"));

		es.um.security.idm.entities.User back = new es.um.security.idm.entities.User(gson.fromJson(json, User.class));
		assertEquals("u1", ((Id) back.getId().getValue()).getValue());
		assertEquals("alice", ((UserName) back.getUserName().getValue()).getValue());
		assertEquals("dom", ((Domain) back.getDomain().getValue()).getValue());
		assertEquals("s3cret", ((Password) back.getAttribute("password").getValue()).getValue());
		assertEquals("UM", ((Organization) back.getAttribute("organization").getValue()).getValue());
		assertEquals(true, ((Active) back.getAttribute("active").getValue()).getValue());
		assertNull(back.getAttribute("emails"));
	}
}
