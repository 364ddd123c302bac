package com.example.horizontallist.listeners;

/**
 * Told by PrazdPhotosAdapter which photo was tapped, so that it can be shown large.
 */
public interface OnInvokeArtistDetailsActivityListener {

    void invokeArtistDetailsActivity(String url);
}
