/*
 * An empty resource class registered under the JSON:API type "default".
 */
package nl.selsaria.android.model

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "default")
class Unknown: Resource()
