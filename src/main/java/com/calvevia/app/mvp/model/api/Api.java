package com.calvevia.app.mvp.model.api;

public interface Api {
    /**
     * Ends in a slash, as Retrofit requires of a base URL.
     */
    String APP_DOMAIN = "https://www.backend.example/api/v1/";


}
