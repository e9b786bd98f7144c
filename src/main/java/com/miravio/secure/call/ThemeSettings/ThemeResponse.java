/*
 * Gson maps the server's JSON into this class: its "application" array becomes a list of
 * ThemeApplication items, each with a label, image and url. ThemesDaoImpl also uses
 * ThemeApplication as the row type of the ApplicationEntity table, and adds the installed flag
 * that the JSON mapping does not fill.
 */
package com.miravio.secure.call.ThemeSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThemeResponse {
    @Expose
    @SerializedName("application")
    private List<ThemeApplication> applications;

    public List<ThemeApplication> getApplications() {
        // Null when the JSON has no "application" key, since the field has no initializer.
        return this.applications;
    }

    public static class ThemeApplication {

        @Expose
        @SerializedName("label")
        private String label;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("url")
        private String url;

        private boolean installed=false;


        public String getImage() {
            return image;
        }

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }

        public boolean isInstalled() {
            return installed;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setInstalled(boolean installed) {
            this.installed = installed;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
