package com.raldabex.urdunews;

import org.junit.rules.ExternalResource;

import stubs.NewsSites;

/** A class rule: the news-sites stand-in serves while the test class runs. */
public final class ServedNewsSites extends ExternalResource {
    private NewsSites sites;

    @Override
    protected void before() {
        sites = NewsSites.start();
    }

    @Override
    protected void after() {
        sites.stop();
    }
}
