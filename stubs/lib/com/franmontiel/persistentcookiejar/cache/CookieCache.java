// Stand-in for PersistentCookieJar's cookie cache type (not on Maven Central): the in-memory cookie store
// PersistentCookieJar reads and writes.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies; a cookie replaces a cached one with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
