/*
 * Stand-in for a Keystone v3 identity server with the SCIM 2.0 users extension, for the tests and
 * the example. It is not Keystone: it keeps users and tokens in memory and answers only the calls
 * that KeystoneIdMAdmin makes, on loopback.
 */
package keystone;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeystoneServer {

	private static final String USERS = "/v3/OS-SCIM/v2/Users";
	private static final String TOKENS = "/v3/auth/tokens";
	private static final String DOMAIN = "urn:scim:schemas:extension:keystone:2.0";
	private static final Pattern FILTER = Pattern.compile("userName eq \"(.*)\"");

	private final HttpServer server;
	private final String adminToken;
	/* Users by id, with their passwords */
	private final Map<String, JsonObject> users = new LinkedHashMap<>();
	/* Token bodies by token id */
	private final Map<String, JsonObject> tokens = new HashMap<>();

	/* Starts on loopback; port 0 takes a free port */
	public KeystoneServer(int port, String adminToken) throws IOException {
		this.adminToken = adminToken;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(USERS, exchange -> handle(exchange, this::users));
		server.createContext(TOKENS, exchange -> handle(exchange, this::tokens));
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		KeystoneServer server = new KeystoneServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("Keystone stand-in on http://localhost:" + server.getPort());
	}

	private interface Handler {
		Reply apply(HttpExchange exchange) throws IOException;
	}

	private record Reply(int status, JsonElement body) {
	}

	private synchronized void handle(HttpExchange exchange, Handler handler) throws IOException {
		Reply reply;
		try {
			reply = handler.apply(exchange);
		} catch (RuntimeException e) {
			reply = error(400, "Bad request: " + e);
		}
		byte[] body = reply.body() == null ? new byte[0] : reply.body().toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(reply.status(), reply.status() == 204 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Reply users(HttpExchange exchange) throws IOException {
		if (!isAdmin(exchange)) {
			return error(401, "The request requires the admin token");
		}
		String method = exchange.getRequestMethod();
		String id = exchange.getRequestURI().getPath().substring(USERS.length()).replaceFirst("^/", "");
		if (id.isEmpty()) {
			if (method.equals("POST")) {
				JsonObject user = read(exchange);
				if (!user.has("id")) {
					user.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
				}
				return store(user.get("id").getAsString(), user, 201);
			}
			if (method.equals("GET")) {
				return list(exchange.getRequestURI().getRawQuery());
			}
			return error(405, method + " is not allowed");
		}
		JsonObject stored = users.get(id);
		if (stored == null) {
			return error(404, "No user with id " + id);
		}
		switch (method) {
			case "GET":
				return new Reply(200, withoutPassword(stored));
			case "PUT":
				JsonObject user = read(exchange);
				user.addProperty("id", id);
				if (!user.has("password") && stored.has("password")) {
					user.add("password", stored.get("password"));
				}
				return store(id, user, 200);
			case "DELETE":
				users.remove(id);
				return new Reply(204, null);
			default:
				return error(405, method + " is not allowed");
		}
	}

	/* Keeps the user unless another one has its userName in its domain */
	private Reply store(String id, JsonObject user, int status) {
		if (!user.has("userName")) {
			return error(400, "userName is required");
		}
		if (!user.has(DOMAIN)) {
			JsonObject domain = new JsonObject();
			domain.addProperty("domain_id", "default");
			user.add(DOMAIN, domain);
		}
		for (JsonObject other : users.values()) {
			if (!other.get("id").getAsString().equals(id)
					&& other.get("userName").equals(user.get("userName"))
					&& domainId(other).equals(domainId(user))) {
				return error(409, "userName " + user.get("userName") + " is taken in domain " + domainId(user));
			}
		}
		users.put(id, user);
		return new Reply(status, withoutPassword(user));
	}

	private Reply list(String rawQuery) {
		String userName = null;
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			if (pair.startsWith("filter=")) {
				Matcher matcher = FILTER.matcher(URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8));
				if (!matcher.matches()) {
					return error(400, "Only the filter userName eq \"NAME\" is known");
				}
				userName = matcher.group(1);
			}
		}
		JsonArray resources = new JsonArray();
		for (JsonObject user : users.values()) {
			if (userName == null || user.get("userName").getAsString().equals(userName)) {
				resources.add(withoutPassword(user));
			}
		}
		JsonObject results = new JsonObject();
		results.addProperty("totalResults", resources.size());
		results.add("Resources", resources);
		JsonArray schemas = new JsonArray();
		schemas.add("urn:scim:schemas:core:2.0");
		results.add("schemas", schemas);
		return new Reply(200, results);
	}

	private Reply tokens(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		if (method.equals("POST")) {
			JsonObject identity = read(exchange).getAsJsonObject("auth").getAsJsonObject("identity");
			JsonObject credentials = identity.getAsJsonObject("password").getAsJsonObject("user");
			JsonObject user = users.get(credentials.get("id").getAsString());
			// Passwords are compared here as the plain JSON values that were sent and stored;
			// Keystone keeps only password hashes.
			if (user == null || !user.has("password") || !user.get("password").equals(credentials.get("password"))
					|| !user.has("active") || !user.get("active").getAsBoolean()) {
				return error(401, "The request you have made requires authentication");
			}
			Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
			JsonObject domain = new JsonObject();
			domain.addProperty("id", domainId(user));
			JsonObject tokenUser = new JsonObject();
			tokenUser.add("id", user.get("id"));
			tokenUser.add("name", user.get("userName"));
			tokenUser.add("domain", domain);
			JsonObject token = new JsonObject();
			token.add("methods", identity.get("methods"));
			// Every token here lasts a fixed hour; Keystone takes the token lifetime from its
			// configuration.
			token.addProperty("expires_at", now.plus(1, ChronoUnit.HOURS).toString());
			token.addProperty("issued_at", now.toString());
			token.add("user", tokenUser);
			JsonObject body = new JsonObject();
			body.add("token", token);
			String tokenId = UUID.randomUUID().toString().replace("-", "");
			tokens.put(tokenId, body);
			exchange.getResponseHeaders().set("X-Subject-Token", tokenId);
			return new Reply(201, body);
		}
		if (method.equals("GET")) {
			if (!isAdmin(exchange)) {
				return error(401, "The request requires the admin token");
			}
			// Lookup ignores expires_at, so a token stays valid until the server stops; Keystone
			// refuses an expired token.
			JsonObject body = tokens.get(exchange.getRequestHeaders().getFirst("X-Subject-Token"));
			return body == null ? error(404, "Could not find token") : new Reply(200, body);
		}
		return error(405, method + " is not allowed");
	}

	private boolean isAdmin(HttpExchange exchange) {
		return adminToken.equals(exchange.getRequestHeaders().getFirst("X-Auth-Token"));
	}

	private static JsonObject read(HttpExchange exchange) throws IOException {
		try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		}
	}

	private static String domainId(JsonObject user) {
		return user.getAsJsonObject(DOMAIN).get("domain_id").getAsString();
	}

	private static JsonObject withoutPassword(JsonObject user) {
		JsonObject copy = user.deepCopy();
		copy.remove("password");
		return copy;
	}

	private static Reply error(int status, String message) {
		JsonObject error = new JsonObject();
		error.addProperty("code", status);
		error.addProperty("message", message);
		JsonObject body = new JsonObject();
		body.add("error", error);
		return new Reply(status, body);
	}
}
