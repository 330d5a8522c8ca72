package com.pellelix.dressdesigns.data.sources.local;

/**
 * Local (bundled) data. DataManager forwards no calls here yet, so the interface is empty.
 */
public interface LocalHelper {
}
