/*
 * Resolves a player name to a UUID through the ProfileURL service set in the plugin config.
 */
package us.mibenix.thecoinsapi.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import us.mibenix.thecoinsapi.Main;

public class Fetcher {
	/** The account UUID that the profile service at ProfileURL gives for the name. */
	public static UUID getUUID(String name) {
		try (Reader reader = new InputStreamReader(new URL(Main.instance.getConfig().getString("ProfileURL") + name).openStream(), StandardCharsets.UTF_8)) {
			// The id arrives as 32 hex digits without dashes; the regex regroups them 8-4-4-4-12,
			// so 0123456789abcdef0123456789abcdef becomes 01234567-89ab-cdef-0123-456789abcdef,
			// which UUID.fromString accepts.
			return UUID.fromString(new Gson().fromJson(reader, JsonObject.class).get("id").getAsString().replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
