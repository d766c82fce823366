/*
 * Holds a token identifier together with its expiry, user id and user domain. The one-argument
 * constructor keeps only the identifier and leaves the other three fields null. The two-argument
 * constructor copies them out of a deserialized token response, following Info to IToken to IUser
 * to the domain id. Fields are set only in constructors, so a Token does not change after
 * creation.
 */
package es.um.security.idm.tokens;

import es.um.security.idm.entities.attributes.Domain;

import keystone.identity.v3.tokens.Info;

import org.junit.Assert;

/*
 * Token class
*/
public class Token {

	/* Token_id */
	private String token_id;
	/* Expiry date */
	private String expiry_date;
	/* User id */
	private String user_id;
	/* User domain */
	private Domain user_domain;
	
	/* Constuctor parameters check */
	public Token(String token_id) {
		// JUnit's assertNotNull throws AssertionError on null, so this constructor never stores a
		// null identifier.
		Assert.assertNotNull("\"Token_id (Token class)\" parameter cannot be NULL", token_id);
		
		this.token_id = token_id;
		this.expiry_date = null;
		this.user_id = null;
		this.user_domain = null;
	}
	
	public Token (String token_id, Info info_token) {
		Assert.assertNotNull("\"Info_token (Token class)\" parameter cannot be NULL", info_token);
		// Each check walks the getter chain before asserting. A missing token, user or domain
		// object inside info_token therefore ends in NullPointerException rather than this
		// AssertionError.
		Assert.assertNotNull("\"Token_id.expires_date (Token class)\" parameter cannot be NULL", info_token.getToken().getExpires_at());
		Assert.assertNotNull("\"Token.expires_date (Token class)\" parameter cannot be NULL", info_token.getToken().getExpires_at());
		Assert.assertNotNull("\"Token.id_user (Token class)\" parameter cannot be NULL", info_token.getToken().getUser().getId());
		Assert.assertNotNull("\"Token.domain (Token class)\" parameter cannot be NULL", info_token.getToken().getUser().getDomain().getId());
		
		this.token_id = token_id;
		this.expiry_date = info_token.getToken().getExpires_at();
		this.user_id = info_token.getToken().getUser().getId();
		this.user_domain = new Domain(info_token.getToken().getUser().getDomain().getId());
	}
	
	public String getToken_id() {
		return token_id;
	}

	public String getExpiry_date() {
		return expiry_date;
	}
	
	public String getUser_id() {
		return user_id;
	}

	public Domain getUser_domain() {
		return user_domain;
	}
}
