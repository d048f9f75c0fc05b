/*
 * Flattens activity aggregates into one ordered list of typed rows for display: a contact row per
 * aggregate, then for each of its sets a dimension row followed by that set's activity rows. Each
 * row carries a view-type constant and its duration, and fills only the fields its type uses; the
 * secondary constructors set the unused ones to null or empty.
 */
package nl.selsaria.android.model.activities

data class ActivityHolder(val type : Int = VIEW_TYPE_NONE,
                          val duration: Int?,
                          val contact : Contact?,
                          val dimensionTitle : String?,
                          val dimensionDescription : String?,
                          val activity: Activity?) {

    companion object {
        /**
         * Default type when the primary constructor is called without one; the converter never
         * produces it.
         */
        const val VIEW_TYPE_NONE = -1
        const val VIEW_TYPE_CONTACT = 1
        const val VIEW_TYPE_DIM = 2
        const val VIEW_TYPE_ACTIVITY = 3

        /**
         * i always equals list.size, so each add appends and document order is kept; e.g. one
         * aggregate with two sets of one activity each yields 1 + 2 + 2 = 5 rows.
         */
        fun convertActivityAggregates(aggregates: List<ActivityAggregate>) : List<ActivityHolder> {
            val list = ArrayList<ActivityHolder>()
            var i = 0
            for (aggr in aggregates) {
                if(aggr.contact != null) {
                    list.add(i++, ActivityHolder(VIEW_TYPE_CONTACT, aggr.duration, aggr.contact))
                }else {
                    // An aggregate without a contact still gets a header row, under a placeholder
                    // contact with id -1 named "Intern".
                    list.add(i++, ActivityHolder(VIEW_TYPE_CONTACT, aggr.duration,  Contact(-1, "Intern") ))
                }
                for(set in aggr.sets) {
                    // Joins the set's non-null dimension names with " > ", e.g. "A", null, "B"
                    // gives "A > B"; with no names the title stays empty.
                    var title = ""
                    for (dim in set.dimensions) {
                        if(dim.name != null) {
                            if (title == "")  title = dim.name
                            else title = String.format("%s > %s", title, dim.name)
                        }
                    }
                    list.add(i++, ActivityHolder(VIEW_TYPE_DIM, set.duration, title, set.description))

                    for( activity in set.activities) {
                        list.add(i++, ActivityHolder(VIEW_TYPE_ACTIVITY, activity.duration, activity ))
                    }
                }
            }
            return list
        }
    }

    /**
     * Contact row: dimension texts become empty strings and activity is null.
     */
    constructor(type : Int, duration : Int?, contact : Contact) : this(type, duration,  contact,  "",  "", null)

    constructor(type : Int, duration : Int?, dimensionTitle : String, dimensionDescription : String?) : this(type, duration,  null,  dimensionTitle,  dimensionDescription, null)

    constructor(type : Int, duration : Int?, activity : Activity) : this(type, duration,  null,  null,  "", activity)

}
