// Stand-in for the Kuaishou SDK's native ad, which the project only declares.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
