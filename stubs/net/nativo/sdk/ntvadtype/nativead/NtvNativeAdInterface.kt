// Stands in for the Nativo SDK's native ad contract (an ad shown in a list slot).
package net.nativo.sdk.ntvadtype.nativead

import net.nativo.sdk.ntvadtype.NtvAdInterface

interface NtvNativeAdInterface : NtvAdInterface
