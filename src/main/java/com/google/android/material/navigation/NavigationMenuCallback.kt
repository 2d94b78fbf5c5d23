/*
 * Turns taps on drawer menu items into actions on MainActivity. onMenuItemSelected reaches the
 * activity through navigationView's listener and closes the drawer when it is open. By item id it
 * then shows the rating or feedback UI, the relaunch screen, the settings or guide screen, a
 * language picker dialog, a satellite finder, the AR view or a support email. The language branch
 * inflates a layout, collects 29 views in an array aligned with an id array, marks the radio
 * button for the activity's language code, and gives each row a listener holding the dialog and
 * the activity. Matched ids return true and unmatched ones return false.
 */
package com.google.android.material.navigation

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.guide.AppGuideActivity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.SettingsActivity
import com.zipoapps.premiumhelper.util.ContactSupport
import navigation.NavigationItemListener
import language.ArabicLanguageListener
import language.GermanLanguageListener
import language.HindiLanguageListener
import language.PolishLanguageListener
import language.PortugueseLanguageListener
import language.SpanishLanguageListener
import language.UrduLanguageListener
import app.listeners.DialogButtonClickListener
import app.listeners.ItalianClickListener
import app.listeners.JapaneseClickListener
import app.listeners.MultiActionClickListener
import app.listeners.PersianClickListener
import app.listeners.SwitchClickListener
import locale.EnglishLanguageListener
import services.AppServices
import premium.FeedbackScreen
import relaunch.RelaunchManager
import settings.SettingsArgs

/**
 * Menu callback for navigationView that routes drawer item selections into MainActivity.
 */
class NavigationMenuCallback(val navigationView: NavigationView) : MenuBuilder.Callback {
    /**
     * Mode changes need no response here.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {

    }

    /**
     * Handles taps on drawer menu items. navigationView.listener must be a NavigationItemListener
     * whose activity is a MainActivity; any other type throws ClassCastException. With no listener
     * set, nothing happens and false is returned.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Copied into a local val so that the null test and the cast below work on one and the
        // same reference.
        val listener = navigationView.listener
        if (listener != null) {
            // Both casts run before the item id is examined. So even an id that would fall to else
            // and return false throws when the listener or its activity has another type. A null
            // activity also fails here, because the cast is to a non-null type. The resulting
            // mainActivity is the single object every branch acts on, both for its binding and as
            // the Context for intents and dialogs.
            val mainActivity = (listener as NavigationItemListener).activity as MainActivity

            // Only item.itemId picks the branch. The menu parameter is never read, so these ids
            // act the same in any menu this callback is attached to.
            when (item.itemId) {
                R.id.menu_rate -> {
                    // Every branch closes the drawer first so it is not left open over the screen
                    // or dialog that follows. The isOpen check skips close when the drawer is
                    // already shut.
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        // DrawerLayout's isOpen and close act only on the drawer at the start
                        // edge. A drawer placed at the end edge would be neither checked nor
                        // closed by this pattern, which every branch below repeats.
                        mainActivity.binding.drawerLayout.close()
                    }
                    // rateManager is taken from the AppServices instance fetched again on each
                    // tap. It is given MainActivity's supportFragmentManager rather than the
                    // activity itself, so what it shows is managed through that activity's
                    // fragment manager.
                    AppServices.getInstance().rateManager.show(
                        mainActivity.supportFragmentManager,
                        -1,
                        null,
                        null
                    )

                }

                R.id.menu_feedback -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                    FeedbackScreen.show(mainActivity)

                }

                R.id.menu_remove_ads -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                    AppServices.getInstance()
                    // This call and the feedback call above receive mainActivity directly as their
                    // host, unlike the rate call, which gets only the fragment manager.
                    RelaunchManager.show(mainActivity, "from_drawer", -1)

                }

                R.id.menu_setting -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                    // SettingsArgs is built positionally: the two support strings, 27 nulls, true,
                    // then null. Most slots accept null, so a change in the constructor's
                    // parameter order or count would shift these values without a compile error.
                    val args = SettingsArgs(
                        mainActivity.getString(R.string.ph_support_email),
                        mainActivity.getString(R.string.ph_support_email_vip),
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        true,
                        null
                    )
                    // An explicit Intent naming SettingsActivity, created from an activity
                    // context, so starting it needs no new-task flag.
                    val intent = Intent(mainActivity, SettingsActivity::class.java)
                    // The settings screen receives these values only as intent extras through
                    // toBundle, not as the SettingsArgs object.
                    intent.putExtras(args.toBundle())
                    // Nothing in this branch finishes MainActivity, so it stays beneath the
                    // settings screen.
                    mainActivity.startActivity(intent)

                }

                R.id.menu_guide -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }

                    with(mainActivity) {
                        // Inside with, this is the MainActivity, so the guide is started from that
                        // activity's context.
                        startActivity(Intent(this, AppGuideActivity::class.java))
                    }


                }

                // The dialog is built in a fixed order: inflate the layout, look up every view,
                // attach the layout to the builder, create the dialog, mark the radio buttons from
                // mainActivity.languageCode, wire the listeners, then show. Each step relies on
                // the one before it.
                R.id.menu_language -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                    // The builder gets an activity context, which a dialog needs for its window.
                    // R.style.DialogTheme given here styles the window that builder.create() makes
                    // further down.
                    val builder = AlertDialog.Builder(mainActivity, R.style.DialogTheme)
                    // Inflated with no parent and not attached, because the dialog becomes the
                    // container through setView.
                    val layoutInflater =
                        mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // With a null parent, the root's own layout_width and layout_height cannot be
                    // turned into LayoutParams at inflate time, so the dialog window decides the
                    // root's size instead.
                    val dialogView = layoutInflater.inflate(
                        R.layout.language_layout_utils,
                        null as ViewGroup?, false
                    )

                    // Positions in this array are the contract for every views[index] below. Index
                    // 0 is the close button, and the odd indices 1..15 and 19..27 are language
                    // rows, each followed by its check control at the next index. Indices 17 and
                    // 18 are looked up only so that their absence fails fast, and nothing later
                    // reads them. Inserting or reordering an entry shifts every later index, so
                    // checked states and click listeners would land on the wrong views.
                    val ids = intArrayOf(
                        R.id.closeButton,
                        R.id.llAr,
                        R.id.arCheck,
                        R.id.llEng,
                        R.id.enCheck,
                        R.id.llFilipino,
                        R.id.PhiCheck,
                        R.id.llFrench,
                        R.id.FrCheck,
                        R.id.llGerman,
                        R.id.GermanCheck,
                        R.id.llHindi,
                        R.id.HindiCheck,
                        R.id.llItalian,
                        R.id.ItaliCheck,
                        R.id.llJapnese,
                        R.id.JapanCheck,
                        R.id.nav_menu_language,
                        R.id.rightImageview,
                        R.id.llPersian,
                        R.id.PersianCheck,
                        R.id.llPlish,
                        R.id.polishCheck,
                        R.id.llPortugal,
                        R.id.PtCheck,
                        R.id.llSpanish,
                        R.id.EsCheck,
                        R.id.llUrdu,
                        R.id.UrduCheck
                    )

                    // Codes map to check indices as ar 2, en 4, fil 6, fr 8, de 10, hi 12, it 14,
                    // ja 16, fa 20, pl 22, pt 24, es 26 and ur 28. Any other code checks index 4,
                    // the same as "en". Every branch writes all 13 buttons, so exactly one ends up
                    // checked whatever the layout's own defaults are.
                    val views = arrayOfNulls<View>(ids.size)
                    // views[i] always holds the view found for ids[i]. Lookups run in array order,
                    // so when several ids are missing the exception names the first of them in the
                    // array, for example closeButton before any language row.
                    for (i in ids.indices) {
                        val id = ids[i]
                        // ViewBindings.findChildViewById searches only inside the children of
                        // dialogView and never matches dialogView itself. If the inflated root
                        // were not a ViewGroup, every lookup would return null, so the loop would
                        // throw at index 0 with the missing-view message before the
                        // ConstraintLayout cast below is reached.
                        views[i] = ViewBindings.findChildViewById(dialogView, id)
                        if (views[i] == null) {
                            // Any id the layout lacks aborts the whole callback here, before the
                            // dialog exists. The message carries the resource entry name rather
                            // than the raw integer. As a result, the later casts and !! assertions
                            // can only fail on a wrong view type, never on a missing view.
                            throw NullPointerException(
                                "Missing required view with ID: ${
                                    dialogView.resources.getResourceName(
                                        id
                                    )
                                }"
                            )
                        }
                    }

                    // The inflated root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val layout = dialogView as ConstraintLayout
                    // setView receives the same view the loop searched, so the entries in views
                    // are the widgets that actually appear in the dialog.
                    builder.setView(layout)

                    // setView must be called before create() for the layout to be used. The
                    // created dialog is then passed to every click listener below, so it has to
                    // exist before they are built.
                    val dialog = builder.create()
                    // Back press and taps outside never dismiss this dialog. The close button at
                    // index 0 and the language rows are the only views handed the dialog, so
                    // leaving it depends on their listeners.
                    dialog.setCancelable(false)
                    // Both flags are in place before show() at the end of this branch, so the
                    // dialog is never on screen in a cancellable state.
                    dialog.setCanceledOnTouchOutside(false)
                    // Radio buttons sit at the even indices 2..16 and 20..28
                    when (mainActivity.languageCode) {
                        "ar" -> {
                            (views[2] as RadioButton?)!!.isChecked = true
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "de" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = true
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "en" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = true
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "es" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = true
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "fa" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = true
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "fil" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = true
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "fr" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = true
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "hi" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = true
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "it" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = true
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "ja" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = true
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "pl" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = true
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "pt" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = true
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                        "ur" -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = false
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = true
                        }
                        else -> {
                            (views[2] as RadioButton?)!!.isChecked = false
                            (views[4] as RadioButton?)!!.isChecked = true
                            (views[6] as RadioButton?)!!.isChecked = false
                            (views[8] as RadioButton?)!!.isChecked = false
                            (views[10] as RadioButton?)!!.isChecked = false
                            (views[12] as RadioButton?)!!.isChecked = false
                            (views[14] as RadioButton?)!!.isChecked = false
                            (views[16] as RadioButton?)!!.isChecked = false
                            (views[20] as RadioButton?)!!.isChecked = false
                            (views[22] as RadioButton?)!!.isChecked = false
                            (views[24] as RadioButton?)!!.isChecked = false
                            (views[26] as RadioButton?)!!.isChecked = false
                            (views[28] as RadioButton?)!!.isChecked = false
                        }
                    }

                    (views[0] as View).setOnClickListener(
                        SwitchClickListener(
                            dialog,
                            1
                        )
                    )
                    // The row at index i gets the listener for the language whose check control is
                    // at i+1. For example, row 9 gets GermanLanguageListener and pairs with index
                    // 10, which is checked for "de". Rows 5 and 7 use shared listener classes with
                    // numeric arguments 1 and 2 instead of a per-language class.
                    (views[1] as LinearLayout).setOnClickListener(
                        ArabicLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[3] as LinearLayout).setOnClickListener(
                        EnglishLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[5] as LinearLayout).setOnClickListener(
                        DialogButtonClickListener(
                            dialog,
                            mainActivity,
                            1
                        )
                    )
                    (views[7] as LinearLayout).setOnClickListener(
                        MultiActionClickListener(
                            dialog,
                            2,
                            mainActivity
                        )
                    )
                    (views[9] as LinearLayout).setOnClickListener(
                        GermanLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[11] as LinearLayout).setOnClickListener(
                        HindiLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[13] as LinearLayout).setOnClickListener(
                        ItalianClickListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[15] as LinearLayout).setOnClickListener(
                        JapaneseClickListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[19] as LinearLayout).setOnClickListener(
                        PersianClickListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[21] as LinearLayout).setOnClickListener(
                        PolishLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[23] as LinearLayout).setOnClickListener(
                        PortugueseLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[25] as LinearLayout).setOnClickListener(
                        SpanishLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    (views[27] as LinearLayout).setOnClickListener(
                        UrduLanguageListener(
                            dialog,
                            mainActivity
                        )
                    )
                    // Shown only after every check state and listener is set, so the dialog never
                    // appears with rows unwired or no language checked.
                    dialog.show()
                }

                R.id.menu_satellite_finder -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                    // Both finder entries call the same method, and only the string argument
                    // differs: "Map" here, "Compass" in the next branch.
                    mainActivity.openSatelliteFinder("Map")

                }

                R.id.menu_satellite_compass -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                    // Identical to the branch above apart from the argument, so any difference
                    // between the two screens is decided inside openSatelliteFinder by that
                    // string.
                    mainActivity.openSatelliteFinder("Compass")


                }

                R.id.menu_ar_satellite_finder -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                  // openArView is also what SettingsOrHomeClickListener calls for any mode other
                  // than 0, so this drawer entry and that click listener open the AR view through
                  // the same method.
                  mainActivity.openArView()
                }

                R.id.menu_contact -> {
                    if (mainActivity.binding.drawerLayout.isOpen) {
                        mainActivity.binding.drawerLayout.close()
                    }
                    // Both strings are read from MainActivity's resources on every tap rather than
                    // stored, so they follow the activity's resource configuration at the moment
                    // of the tap.
                    val email = mainActivity.getString(R.string.ph_support_email)
                    val vipEmail = mainActivity.getString(R.string.ph_support_email_vip)
                    // Receives the same two support strings that the settings branch passes to
                    // SettingsArgs.
                    ContactSupport.sendEmail(mainActivity, email, vipEmail)

                }

                else -> return false
            }

            // true reports the item as handled. Ids not matched above reach the else branch and
            // return false.
            return true
        }
        // Reached only when listener is null. Once a listener is present, the method returns from
        // inside the if: true for a matched id, false from the else branch.
        return false
    }
}
