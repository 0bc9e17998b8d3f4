// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, not on Maven Central).
package com.bigkoo.convenientbanner.holder;

/** Makes a new page holder for each page of the banner. */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
