/*
 * Copies an AitoPlace's name, formatted address, types and coordinates into a GatewayPlace.
 */
package com.cyreren.app.ai;

import com.cyreren.app.places.GatewayPlace;

public final class AitoPlaceMapper {

    static final GatewayPlace toGateway(AitoPlace place) {
        return new GatewayPlace(place.getName(), place.getFormattedAddress(),
                place.getTypes(), place.getLatitude(),
                place.getLongitude());
    }
}
