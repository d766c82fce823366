/*
 * Performs identity management against a Keystone v3 server over HTTP: users are created, read,
 * replaced and deleted on its SCIM users path, and passwords and tokens go to its tokens path.
 * Entities are written as SCIM user JSON by a Gson that keeps only @Expose fields, and replies are
 * read back into the library's User and Token. Every request goes through send, which maps network
 * failures to IdMAdminConnectivityException and any status but the expected one to
 * IdMAdminException.
 */
package es.um.security.idm.admin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.um.security.idm.entities.Entity;
import es.um.security.idm.entities.User;
import es.um.security.idm.entities.attributes.Id;
import es.um.security.idm.tokens.Token;

import keystone.identity.v3.tokens.Authentication;
import keystone.identity.v3.tokens.Info;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Assert;

import urn.ietf.params.scim.schemas.core.user.Results;

/*
 * KeystoneIdMAdmin class
 * IdMAdmin on a Keystone v3 identity server with the SCIM 2.0 users extension
 */
public class KeystoneIdMAdmin implements IdMAdmin {

	/* Keystone base URL, for example http://localhost:5000 */
	private String url;
	/* Admin token, sent as X-Auth-Token on admin calls */
	private String adminToken;
	/* JSON of the @Expose fields only */
	private Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	/* HTTP client */
	private HttpClient client = HttpClient.newHttpClient();

	/* Constuctor parameters check */
	public KeystoneIdMAdmin(String url, String adminToken) {
		Assert.assertNotNull("\"Url (KeystoneIdMAdmin class)\" parameter cannot be NULL", url);
		Assert.assertNotNull("\"AdminToken (KeystoneIdMAdmin class)\" parameter cannot be NULL", adminToken);

		this.url = url;
		this.adminToken = adminToken;
	}

	//Entity
	public void addEntity(Entity e) throws IdMAdminException {
		// Only 201 counts as success; the reply body is discarded, so an id the server assigns is
		// not copied back into e.
		send(admin("").POST(HttpRequest.BodyPublishers.ofString(toScim(e))), 201);
	}

	public void removeEntity(Entity e) throws IdMAdminException {
		// e must carry an Id attribute holding an Id; idOf reads it and the delete goes by that
		// id.
		removeEntity(idOf(e));
	}

	public void removeEntity(String entityId) throws IdMAdminException {
		send(admin("/" + entityId).DELETE(), 204);
	}

	public void updateEntity(Entity e) throws IdMAdminException {
		send(admin("/" + idOf(e)).PUT(HttpRequest.BodyPublishers.ofString(toScim(e))), 200);
	}

	public Entity getEntityById(String id) throws IdMAdminException {
		String body = send(admin("/" + id).GET(), 200).body();
		// The body is parsed into the SCIM user class first, then turned into the library's User.
		return new User(gson.fromJson(body, urn.ietf.params.scim.schemas.core.user.User.class));
	}

	public Entity getEntityByName(String name) throws IdMAdminException {
		// The name goes inside a SCIM filter and the whole filter is URL-encoded: for alice the
		// query is filter=userName+eq+%22alice%22.
		String filter = URLEncoder.encode("userName eq \"" + name + "\"", StandardCharsets.UTF_8);
		String body = send(admin("?filter=" + filter).GET(), 200).body();
		List<urn.ietf.params.scim.schemas.core.user.User> users = gson.fromJson(body, Results.class).getResources();
		// An empty result list becomes an error here; with several matches only the first is
		// returned.
		if(users.isEmpty()) {
			throw new IdMAdminException("No user with userName \"" + name + "\"");
		}
		return new User(users.get(0));
	}

	//Authentication
	public Token authenticateById(String id, String password) throws IdMAdminException {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + "/v3/auth/tokens"))
				.header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(gson.toJson(new Authentication(id, password))));
		HttpResponse<String> response = send(request, 201);
		// The new token's id comes in the X-Subject-Token header, not the body; without that
		// header firstValue is empty and null is passed to Token.
		String tokenId = response.headers().firstValue("X-Subject-Token").orElse(null);
		return new Token(tokenId, gson.fromJson(response.body(), Info.class));
	}

	public Token authenticateByName(String name, String password) throws IdMAdminException {
		// The token request names the user by id only, so the name is looked up first.
		return authenticateById(idOf(getEntityByName(name)), password);
	}

	//Token
	public Token getInfoToken(String token) throws IdMAdminException {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + "/v3/auth/tokens"))
				.header("X-Auth-Token", adminToken)
				.header("X-Subject-Token", token)
				.GET();
		// The admin token authorizes the check and X-Subject-Token names the token checked; the
		// result keeps the id passed in.
		return new Token(token, gson.fromJson(send(request, 200).body(), Info.class));
	}

	/* Request on the SCIM users path, with the admin token */
	private HttpRequest.Builder admin(String path) {
		// path is appended as given, so callers pass "" for the collection, "/" plus an id for one
		// user, or "?filter=..." for a query.
		return HttpRequest.newBuilder(URI.create(url + "/v3/OS-SCIM/v2/Users" + path))
				.header("X-Auth-Token", adminToken)
				.header("Content-Type", "application/json");
	}

	/* Id value of an entity */
	private static String idOf(Entity e) {
		return ((Id) e.getId().getValue()).getValue();
	}

	/* SCIM JSON of a user entity */
	private String toScim(Entity e) throws IdMAdminException {
		if(!(e instanceof User)) {
			throw new IdMAdminException("Only users can be stored in Keystone");
		}
		return gson.toJson(new urn.ietf.params.scim.schemas.core.user.User((User) e));
	}

	/* Sends the request; a status other than the expected one is an error */
	private HttpResponse<String> send(HttpRequest.Builder request, int expected) throws IdMAdminException {
		HttpResponse<String> response;
		try {
			response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
		} catch (IOException ex) {
			throw new IdMAdminConnectivityException("Cannot reach Keystone at " + url + ": " + ex);
		} catch (InterruptedException ex) {
			// Catching InterruptedException clears the thread's interrupt flag, so it is set again
			// before the failure is wrapped.
			Thread.currentThread().interrupt();
			throw new IdMAdminConnectivityException("Interrupted while calling Keystone at " + url);
		}

		// Any other status fails, even another 2xx such as 200 where 201 is expected.
		if(response.statusCode() != expected) {
			throw new IdMAdminException("Keystone answered " + response.statusCode() + " (expected " + expected + "): " + response.body());
		}
		return response;
	}
}
