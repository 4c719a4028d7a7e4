/*
 * Empty interface with no members, so it declares no tracking calls.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking

interface TrackingApi
