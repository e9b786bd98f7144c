/*
 * Storage contract for fetched themes, keyed by url, and for Resources rows looked up by package
 * name and by name; ThemesDaoImpl implements it over Room.
 */
package com.miravio.secure.call.ThemeSettings;

import java.util.List;

public interface ThemesDao {


    List<ThemeResponse.ThemeApplication> getAllApplications();

    void insertApplication(ThemeResponse.ThemeApplication application);

    void deleteApplication(ThemeResponse.ThemeApplication application);

    /**
     * Returns an empty list when nothing matches.
     */
    List<ThemeResponse.ThemeApplication> findApplicationsByUrl(String url);



    List<ResourceEntity> findResourcesByPackage(String packageName);

    List<ResourceEntity> findResourcesByPackageAndName(String packageName, String name);

    void insertResource(ResourceEntity resource);

    // Updates the stored row that has the same id.
    void updateResource(ResourceEntity resource);
}
