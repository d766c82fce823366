/*
 * Declares the identity-management operations that callers use: adding, removing, updating and
 * looking up entities by id or name, authenticating by id or name into a Token, and resolving a
 * token string back into a Token. Every operation reports failure through the checked
 * IdMAdminException.
 */
package es.um.security.idm.admin;

import es.um.security.idm.entities.Entity;
import es.um.security.idm.tokens.Token;

public interface IdMAdmin {
	
	//Entity
	public void addEntity(Entity e) throws IdMAdminException;
	public void removeEntity(Entity e) throws IdMAdminException;
	public void removeEntity(String entityId) throws IdMAdminException;
	public void updateEntity(Entity e) throws IdMAdminException;
	public Entity getEntityById(String id) throws IdMAdminException;
	public Entity getEntityByName(String name) throws IdMAdminException;
	
	//Authentication
	public Token authenticateById(String id, String password) throws IdMAdminException;
	public Token authenticateByName(String name, String password) throws IdMAdminException;
	
	//Token
	public Token getInfoToken(String token) throws IdMAdminException;
	
}
