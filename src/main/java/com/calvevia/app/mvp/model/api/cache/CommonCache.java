/*
 * Declares no methods; it serves only as a named type.
 */
package com.calvevia.app.mvp.model.api.cache;

public interface CommonCache {
}
