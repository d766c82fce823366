/*
 * Runs KeystoneIdMAdmin against an in-process KeystoneServer on a free loopback port. Before each
 * test a new server starts, and the user u1, named alice in domain dom with password s3cret and
 * active true, is added through the admin. Each test therefore starts from that one stored user
 * and an empty token map, and the server stops after each test.
 */
package es.um.security.idm.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.um.security.idm.entities.Entity;
import es.um.security.idm.entities.User;
import es.um.security.idm.entities.attributes.Active;
import es.um.security.idm.entities.attributes.Attribute;
import es.um.security.idm.entities.attributes.Domain;
import es.um.security.idm.entities.attributes.Id;
import es.um.security.idm.entities.attributes.Organization;
import es.um.security.idm.entities.attributes.Password;
import es.um.security.idm.entities.attributes.UserName;
import es.um.security.idm.tokens.Token;

import java.net.ServerSocket;

import keystone.KeystoneServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class KeystoneIdMAdminTest {

	private KeystoneServer server;
	private IdMAdmin admin;
	private User user;

	@Before
	public void start() throws Exception {
		// Port 0 lets the server pick a free port, which getPort reads back for the admin's URL;
		// both sides use the same admin token.
		server = new KeystoneServer(0, "admin-token");
		admin = new KeystoneIdMAdmin("http://localhost:" + server.getPort(), "admin-token");
		user = new User(new Id("u1"), new Domain("dom"), new UserName("alice"));
		user.setAttribute(new Attribute<Password>("password", new Password("s3cret")));
		// The server refuses sign-in unless the stored user has a password and active is true, so
		// both are set before the user is added.
		user.setAttribute(new Attribute<Active>("active", new Active(true)));
		admin.addEntity(user);
	}

	@After
	public void stop() {
		server.stop();
	}

	private static String value(Attribute<?> attribute) {
		// Compares values through toString, which for the string wrappers returns the wrapped
		// text.
		return attribute.getValue().toString();
	}

	@Test
	public void addsThenReadsByIdAndByName() throws Exception {
		Entity byId = admin.getEntityById("u1");
		Entity byName = admin.getEntityByName("alice");

		assertEquals("alice", value(((User) byId).getUserName()));
		assertEquals("dom", value(byId.getDomain()));
		assertEquals("u1", value(byName.getId()));
	}

	@Test
	public void updates() throws Exception {
		user.setAttribute(new Attribute<Organization>("organization", new Organization("UM")));
		admin.updateEntity(user);

		assertEquals("UM", value(admin.getEntityById("u1").getAttribute("organization")));
	}

	@Test
	public void removesThenReadingFails() throws Exception {
		admin.removeEntity(user);

		assertThrows(IdMAdminException.class, () -> admin.getEntityById("u1"));
		assertThrows(IdMAdminException.class, () -> admin.getEntityByName("alice"));
	}

	@Test
	public void authenticatesByIdAndByName() throws Exception {
		Token byId = admin.authenticateById("u1", "s3cret");
		Token byName = admin.authenticateByName("alice", "s3cret");

		assertEquals("u1", byId.getUser_id());
		assertEquals("dom", byId.getUser_domain().getValue());
		assertEquals("u1", byName.getUser_id());
		// Each sign-in gets a new random token id, so two sign-ins for the same user differ.
		assertNotEquals(byId.getToken_id(), byName.getToken_id());
	}

	@Test
	public void givesInfoOfIssuedToken() throws Exception {
		Token token = admin.authenticateById("u1", "s3cret");
		Token info = admin.getInfoToken(token.getToken_id());

		assertEquals(token.getToken_id(), info.getToken_id());
		assertEquals(token.getExpiry_date(), info.getExpiry_date());
		assertEquals("u1", info.getUser_id());
	}

	@Test
	public void refusesWrongPasswordAndUnknownToken() {
		IdMAdminException refused = assertThrows(IdMAdminException.class, () -> admin.authenticateById("u1", "wrong"));
		// The message built by send carries the status 401 and the server's body, whose error text
		// contains "requires authentication".
		assertTrue(refused.getMessage().contains("401") && refused.getMessage().contains("requires authentication"));
		assertThrows(IdMAdminException.class, () -> admin.getInfoToken("unknown"));
	}

	@Test
	public void closedPortIsConnectivityFailure() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once gives a port that was free a moment ago,
		// so the connection should be refused and send raises IdMAdminConnectivityException.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		IdMAdmin closed = new KeystoneIdMAdmin("http://localhost:" + port, "admin-token");

		assertThrows(IdMAdminConnectivityException.class, () -> closed.getEntityById("u1"));
	}
}
