/*
 * Lets a page's view tag receive that page's scroll position from ParallaxPageTransformer.
 */
package com.zentetix.qure.helper;

public interface PageTransformerDelegate {

    void transformPage(float position);
}
