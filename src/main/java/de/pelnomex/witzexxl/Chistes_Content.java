/*
 * Shows jokes one at a time from a string-array resource picked by a category name stored in
 * shared preferences, and can read the current joke aloud. onCreate reads the stored name, loads
 * the matching array into aktuelleArray, shuffles it in place and shows its first entry, then
 * wires the next, previous, speak and close buttons. naechsterWitz and vorherigerWitz share
 * witzIndex, which stays one past the entry on screen, so all navigation has to go through these
 * two methods to keep the index in step with the text. The speech engine is created in onCreate,
 * speaks whatever text the TextView holds, and is released in onDestroy.
 */
package de.pelnomex.witzexxl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/**
 * The selected list and the reading position are plain instance fields, so both start fresh each
 * time the activity is created, and nothing here writes the position back to preferences.
 */
public class Chistes_Content extends AppCompatActivity {
    /**
     * Target of every setText call in this class; the speak button also reads its current text
     * back from it.
     */
    private TextView txtDaten;
    /**
     * Index of the next entry to show, kept between 0 and aktuelleArray.length; once anything has
     * been shown, the entry on screen is at witzIndex - 1.
     */
    int witzIndex = 0;
    /**
     * Starts empty, so if no list is loaded both navigation methods find nothing to do:
     * naechsterWitz needs 0 < 0 and vorherigerWitz needs 0 > 1, and both tests fail.
     */
    String[] aktuelleArray = new String[0];
    SharedPreferences sharedpreferences;
    /**
     * Created in onCreate and used by the speak button and onDestroy; the engine is not ready to
     * speak until onInit reports a status.
     */
    TextToSpeech textToSpeech;
    /**
     * Name of the preferences file opened in onCreate with MODE_PRIVATE, which limits it to this
     * app.
     */
    public static final String mypreference = "mypref";
    /**
     * Key whose value is compared against the category names checked in onCreate.
     */
    public static final String Name = "nameKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.chistes_content_layout);

        // The engine reports readiness asynchronously through onInit, so the language is set there
        // rather than right after construction.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Any status other than ERROR is taken as success; on ERROR no language is
                        // set.
                        if (status != TextToSpeech.ERROR) {
                            // "spa" is the three-letter ISO 639 code for Spanish, which Locale
                            // accepts as a language code.
                            Locale locale = new Locale("spa");
                            textToSpeech.setLanguage(locale);
                        }
                    }

                });

        // Must be looked up before any list is loaded, because naechsterWitz writes to it.
        txtDaten = findViewById(R.id.test);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

       // Without the key, no list is loaded and no shuffle runs, so aktuelleArray stays empty and
       // the view keeps its initial text.
       if (sharedpreferences.contains(Name)) {

            // The comparisons below use equals, which is case-sensitive, so a stored name has to
            // match one of the names exactly.
            String zuVerwendeneListe = sharedpreferences.getString(Name, "");
            // The checks are separate ifs rather than else-if, so every name is compared each
            // time. Because all the names differ, at most one branch runs, and if none matches,
            // aktuelleArray stays empty.
            if (zuVerwendeneListe.equals("Abogados")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_abogados);
                // Loading a list shows its first entry at once and moves witzIndex to 1.
                naechsterWitz();
            }

            if (zuVerwendeneListe.equals("Actos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_actos);
                naechsterWitz();
            }

            // Each branch pairs a stored name with its array id by hand, so the spelling of the
            // two does not have to match, as here and in several branches below.
            if (zuVerwendeneListe.equals("Advinanzas")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_adivinanzas);
                naechsterWitz();
            }

            if (zuVerwendeneListe.equals("Amigos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_amigos);
                naechsterWitz();
            }

            if (zuVerwendeneListe.equals("Animales")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_animales);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Atlantes")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_atlantes);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Autos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_autos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Aviones")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_aviones);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Bares")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_bares);
                naechsterWitz();
            }

            if (zuVerwendeneListe.equals("Bebes")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_bebes);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Borrachos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_borrachos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Campesinos")) {
                // A new category needs a branch of this same shape: an equals test on the stored
                // name, the array load, then the naechsterWitz call.
                aktuelleArray = getResources().getStringArray(R.array.sp_compesinos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Canibales")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_canibales);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Caperucita")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_caperucita);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("ChistesCortos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_chistescortos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Cientifico")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_cientificos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Circos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_circos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Colmos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_colmos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Comidas")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_comidas);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Como")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_como);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Computation")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_computacion);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Cornudos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_cornudos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Crueles")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_crueles);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Cuales")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_cuales);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Dentistas")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_dentistas);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Deportes")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_deportes);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Doctores")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_doctores);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Dracula")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_dracula);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Empresarios")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_empresarios);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Enquese")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_enquese);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Enanos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_enanos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Eraunvez")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_eraunvez);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Exageraciones")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_exagerciones);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Farmacias")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_farmacias);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Feministas")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_feministas);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Funerales")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_funerales);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Genios")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_genios);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Graffiti")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_graffiti);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Habiaunavez")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_habiaunavez);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Hombres")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_hombres);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Indios")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_indios);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Inferno")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_inferno);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Jaimito")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_jaimito);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Jefes")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_jefes);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Ladrones")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_ladrones);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Locos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_locos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Machistas")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_machistas);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("MamaPapa")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_mamapapa);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Marinos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_marinos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Matrimonios")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_matrimonios);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Militares")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_militares);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Mujeres")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_mujeres);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Musicos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_musicos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Navidad")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_navidad);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Ninos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_ninos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Noeslomismo")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_noeslomismo);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Novios")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_novios);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Obreros")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_obreros);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Otros")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_otros);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("PapaPapa")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_papapapa);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Pepito")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_pepito);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Policias")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_policias);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Politica")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_politica);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Porque")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_porque);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Presos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_presos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Profesiones")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_profesiones);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Profesores")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_profesores);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Quees")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_quees);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Queledice")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_queledice);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Religiosos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_religiosos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Restaurantes")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_restaurantes);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Secretarias")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_secretarias);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Suegras")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_suegras);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Superman")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_superman);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Tacanos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_tacanos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Tarzan")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_tarzan);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Telefonos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_telefonos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("UnaLinea")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_unalinea);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Vampiros")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_vampiros);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Vecinos")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_vecinos);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Vendedores")) {
                aktuelleArray = getResources().getStringArray(R.array.sp_vendedores);
                naechsterWitz();
            }
            if (zuVerwendeneListe.equals("Viejitos")) {
                // As in every branch, the entry shown by this call is replaced at once. The
                // shuffle below runs for any stored name, resets witzIndex to 0 and shows the new
                // first entry, so the user first sees a random entry. With an unmatched name it
                // runs on the empty array and changes nothing.
                aktuelleArray = getResources().getStringArray(R.array.sp_viejitos);
                naechsterWitz();
            }
            // Reorders aktuelleArray in place and shows the first entry of the new order.
            shuffleWitzeListe();
        }

        // Next button: each tap shows aktuelleArray[witzIndex] and advances the index. At the end
        // of the list, taps have no effect.
        findViewById(R.id.btnext).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                naechsterWitz();
            }
        });
        // Previous button. Next then continues from the lowered witzIndex, so after going back,
        // next shows the entry right after the one on screen: at witzIndex 2, with index 1
        // showing, next shows index 2.
        findViewById(R.id.btprev).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                vorherigerWitz();
            }
        });
        findViewById(R.id.btspeak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text back from the view, so it speaks exactly what is on screen,
                // whatever the view holds when no list was loaded.
                String toSpeak = txtDaten.getText().toString();
                // QUEUE_FLUSH makes a new tap cut off any utterance still playing instead of
                // queueing behind it.
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }

        });
        // Closing only ends this activity. onDestroy then releases the speech engine.
        findViewById(R.id.btfinish).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows aktuelleArray[witzIndex] and then advances witzIndex, so witzIndex always points one
     * past the joke just shown. With 3 entries, taps show indices 0, 1 and 2 and leave witzIndex
     * at 3.
     */
    private void naechsterWitz() {
        // Once witzIndex reaches the length, further taps leave the text and the index unchanged
        // rather than wrapping around.
        if (witzIndex < aktuelleArray.length) {
            txtDaten.setText(aktuelleArray[witzIndex]);
            // After this, witzIndex can equal aktuelleArray.length, which the guard above treats
            // as the end of the list.
            witzIndex++;
        }
    }

    /**
     * Steps witzIndex back by one and shows the entry before the one on screen, at the new
     * witzIndex - 1.
     */
    private void vorherigerWitz() {
        // Stops at the first joke, so witzIndex never goes below 1.
        if (witzIndex > 1) {
            witzIndex = witzIndex - 1;
            // Uses the decremented value, so the index shown is two below the old witzIndex: old
            // 3, with index 2 showing, becomes 2 and shows index 1.
            txtDaten.setText(aktuelleArray[witzIndex - 1]);
        }
    }


    /**
     * Must run after aktuelleArray holds the loaded list. It is called once in onCreate, after the
     * category checks, and with an empty array both the shuffle and the display step do nothing.
     */
    private void shuffleWitzeListe() {
        // Arrays.asList is a fixed-size view backed by the array, so shuffling it permutes
        // aktuelleArray itself. No copy is made. witzIndex then starts again at the new first
        // entry.
        Collections.shuffle(Arrays.asList(aktuelleArray));
        // The matching branch has already left witzIndex at 1, so without this reset the display
        // would start at index 1 of the shuffled order rather than index 0.
        witzIndex = 0;
        naechsterWitz();
    }

    /**
     * Stops any speech in progress and releases the engine when the activity is destroyed.
     * textToSpeech is set only in onCreate.
     */
    public void onDestroy() {
        // Guards against textToSpeech not having been assigned.
        if (textToSpeech != null) {
            // stop cuts off an utterance still playing, and shutdown then frees the engine, after
            // which it cannot speak again.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // The superclass call comes after the engine is released, so the speech cleanup is
        // finished before the activity's own teardown runs.
        super.onDestroy();
    }
}
