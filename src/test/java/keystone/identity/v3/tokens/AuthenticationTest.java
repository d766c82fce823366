/*
 * Checks both sides of the password sign-in JSON, using the same @Expose-only Gson as
 * KeystoneIdMAdmin: Authentication must produce the nested auth/identity/password body, and a
 * token response read into Info must give a Token with the right expiry, user id and domain.
 */
package keystone.identity.v3.tokens;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import es.um.security.idm.tokens.Token;

import org.junit.Test;

public class AuthenticationTest {

	private Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

	@Test
	public void writesPasswordMethodBody() {
		// Comparing parsed trees rather than strings makes the check ignore key order and
		// whitespace.
		assertEquals(JsonParser.parseString("{\"auth\":{\"identity\":{\"methods\":[\"password\"],"
				+ "\"password\":{\"user\":{\"id\":\"u1\",\"password\":\"s3cret\"}}}}}"),
				JsonParser.parseString(gson.toJson(new Authentication("u1", "s3cret"))));
	}

	@Test
	public void buildsTokenFromResponse() {
		Info info = gson.fromJson("{\"token\":{\"methods\":[\"password\"],\"expires_at\":\"2026-12-12T15:00:00Z\","
				+ "\"issued_at\":\"2026-12-12T14:00:00Z\",\"user\":{\"id\":\"u1\",\"name\":\"alice\",\"domain\":{\"id\":\"dom\"}}}}", Info.class);
		Token token = new Token("t1", info);

		assertEquals("2026-12-12T15:00:00Z", token.getExpiry_date());
		assertEquals("u1", token.getUser_id());
		assertEquals("dom", token.getUser_domain().getValue());
	}
}
