/*
 * Holds one catalogue entry's data: names, image file names, sell price, colours and per-month
 * hour strings for the nh and sh sets. Derived properties build image URLs by appending stored
 * file names to fixed base paths. Completion depends only on uid, the one mutable field.
 * isAvailable takes the current month and hour from Moment, shifted by timeDelta, then serializes
 * the whole object to JSON with Gson so that it can look up the month's field by a built name
 * instead of a twelve-way branch.
 */
package com.lanrelin.nookslist.domain.model

import com.lanrelin.nookslist.presentation.resource.util.Moment
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.google.gson.Gson

import org.json.JSONObject

data class Creature(
  val name: String? = null,
  val nameKo: String? = null,
  val image: String? = null,
  val iconImage: String? = null,
  val furnitureImage: String? = null,
  val sell: Int = 0,
  val whereHow: String? = null,
  val weather: String? = null,
  val shadow: String? = null,
  val speed: String? = null,
  val unlockCount: Int = 0,
  val spawnRates: String? = null,
  val size: String? = null,
  val color1: String? = null,
  val color2: String? = null,
  val internalId: String? = null,
  val uniqueEntityId: String? = null,
  var uid: String? = null,
  val type: Int = 0,
  val typeLabel: String? = null,
  val nh1: String? = null,
  val nh2: String? = null,
  val nh3: String? = null,
  val nh4: String? = null,
  val nh5: String? = null,
  val nh6: String? = null,
  val nh7: String? = null,
  val nh8: String? = null,
  val nh9: String? = null,
  val nh10: String? = null,
  val nh11: String? = null,
  val nh12: String? = null,
  val sh1: String? = null,
  val sh2: String? = null,
  val sh3: String? = null,
  val sh4: String? = null,
  val sh5: String? = null,
  val sh6: String? = null,
  val sh7: String? = null,
  val sh8: String? = null,
  val sh9: String? = null,
  val sh10: String? = null,
  val sh11: String? = null,
  val sh12: String? = null,
  val nh1Label: String? = null,
  val nh2Label: String? = null,
  val nh3Label: String? = null,
  val nh4Label: String? = null,
  val nh5Label: String? = null,
  val nh6Label: String? = null,
  val nh7Label: String? = null,
  val nh8Label: String? = null,
  val nh9Label: String? = null,
  val nh10Label: String? = null,
  val nh11Label: String? = null,
  val nh12Label: String? = null,
  val sh1Label: String? = null,
  val sh2Label: String? = null,
  val sh3Label: String? = null,
  val sh4Label: String? = null,
  val sh5Label: String? = null,
  val sh6Label: String? = null,
  val sh7Label: String? = null,
  val sh8Label: String? = null,
  val sh9Label: String? = null,
  val sh10Label: String? = null,
  val sh11Label: String? = null,
  val sh12Label: String? = null
) {
  val isCompleted: Boolean
    get() {
      // True only when uid is non-null and non-empty, so setting uid is what marks the entry
      // completed.
      return !uid.isNullOrEmpty()
    }
  val furnitureImageUrl: String
    get() {
      // The stored file name is appended as is; nothing is encoded and no extension is added.
      return "https://acnhcdn.com/latest/FtrIcon/" + furnitureImage
    }
  val iconImageUrl: String
    get() {
      return "https://acnhcdn.com/latest/MenuIcon/" + iconImage
    }
  val imageUrl: String
    get() {
      return "https://acnhcdn.com/latest/" + image
    }

  // Reads none of the object's own fields, so callers pass one in, such as color1; the literal
  // "None" counts as no colour, as do null and empty.
  fun haveColor(color: String?): Boolean {
    return (!color.isNullOrEmpty() && color != "None")
  }

  // Reads the hour list for the current month of the given hemisphere (0 = north) and checks the current hour against it.
  fun isAvailable(location: Int = 0, timeDelta: Long) : Boolean {
    // The month is turned into a number so that the key is built as "nh3" rather than "nh03".
    val month = Util.parseInt(
      Moment.getFormattedTime(
        Moment.getUnixTime(
          timeDelta
        ),"MM")
    )

    // The hour stays a two-digit string such as "07", and the check below is a plain substring
    // test on the month's text.
    val hour = Moment.getFormattedTime(
      Moment.getUnixTime(
        timeDelta
      ), "HH")

    // Any location other than 0 reads the sh fields. Gson leaves out null fields by default, so a
    // null month field reads as empty: not available.
    return JSONObject(Gson().toJson(this)).optString(if(location==0) "nh$month" else "sh$month").contains(hour)
  }
}
