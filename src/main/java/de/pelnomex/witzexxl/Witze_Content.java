/*
 * Shows one category of jokes, one entry at a time, and can read the entry on screen aloud in
 * German. onCreate reads the chosen category name from a private preferences file, loads the
 * matching string array resource into aktuelleArray, shuffles it and shows its first entry. The
 * next and previous buttons move witzIndex through that array and keep it one past the position of
 * the entry on screen. A TextToSpeech engine is created in onCreate and set to German once it
 * reports its start. The speak button uses that engine, and onDestroy stops and releases it.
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
import java.util.List;
import java.util.Locale;

public class Witze_Content extends AppCompatActivity {

    /**
     * Name of the preferences file read in onCreate.
     */
    public static final String mypreference = "mypref";
    /**
     * Key under which the category name is stored. Its value must equal one of the names compared
     * in onCreate exactly, case included, or no array is loaded.
     */
    public static final String Name = "nameKey";

    SharedPreferences sharedpreferences;
    TextToSpeech textToSpeech;

    private TextView txtDaten;
    /**
     * Entries of the chosen category. It starts empty, so next and previous do nothing when no
     * category was stored or none matched.
     */
    String[] aktuelleArray = new String[0];
    /**
     * Position of the next entry to show. While an entry is on screen, it is one more than that
     * entry's position.
     */
    int witzIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.witze_content_layout);

        // The engine reports its start through onInit, so the language is set in the listener
        // rather than right after construction.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR counts as started. On ERROR no language is set.
                if(status != TextToSpeech.ERROR)
                {
                    // A locale with only the German language code and no country.
                    Locale locale = new Locale("de");
                    textToSpeech.setLanguage(locale);
                }
            }
        });

        txtDaten = findViewById(R.id.test);
        // MODE_PRIVATE limits the file to this app.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Without the stored key, no array is loaded and no shuffle runs. The text view then keeps
        // what the layout gives it.
        if ( sharedpreferences.contains(Name) ) {
            // The empty default is not reached here, because contains was checked first.
            String selected = sharedpreferences.getString(Name,"");

            // These checks are separate ifs rather than else-if. One string can equal at most one
            // name, so at most one array is loaded. A match shows position 0 and moves witzIndex
            // from 0 to 1.
            if ( selected.equals ("Aklassewitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_aklassewitze );
                naechsterWitz();
            }
            if ( selected.equals ("Alkohol") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_alkohol );
                naechsterWitz();
            }
            if ( selected.equals ("Allekinderwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_allekinderwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Anmachsprueche") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_anmachsprueche );
                naechsterWitz();
            }
            if ( selected.equals ("Arztwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_arztwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Bauernregeln") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_bauernregeln );
                naechsterWitz();
            }
            if ( selected.equals ("Beamtenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_beamtenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Bierwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_bierwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Blondinenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_blondinenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Buerowitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_buerowitze );
                naechsterWitz();
            }
            if ( selected.equals ("Bundeswehrwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_bundeswehrwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Chucknorrissprueche") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_chucknorrissprueche );
                naechsterWitz();
            }
            if ( selected.equals ("Computerwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_computerwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Egalwiewitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_egalwiewitze );
                naechsterWitz();
            }
            if ( selected.equals ("Ehe") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_ehe );
                naechsterWitz();
            }
            if ( selected.equals ("Flachwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_flachwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Frauenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_frauenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Fritzchenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_fritzchenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Fussballwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_fussballwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Gerichtswitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_gerichtswitze );
                naechsterWitz();
            }
            if ( selected.equals ("Haeschenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_haeschenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Jaegerwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_jaegerwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Kannibalenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_kannibalenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Kellnerwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_kellnerwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Kinderwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_kinderwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Klosprueche") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_klosprüche );
                naechsterWitz();
            }
            if ( selected.equals ("Kurzewitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_kurzewitze );
                naechsterWitz();
            }
            if ( selected.equals ("Lehrerwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_lehrerwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Leprawitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_leprawitze );
                naechsterWitz();
            }
            if ( selected.equals ("Lieberalswitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_lieberalswitze );
                naechsterWitz();
            }
            if ( selected.equals ("Lustigeabkuerzungen") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_lustigeabkuerzungen );
                naechsterWitz();
            }
            if ( selected.equals ("Maennerwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_maennerwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Mamimami") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_mamimami );
                naechsterWitz();
            }
            if ( selected.equals ("Mantawitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_mantawitze );
                naechsterWitz();
            }
            if ( selected.equals ("Musikerwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_musikerwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Ostfriesenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_ostfriesenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Politikerwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_politikerwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Polizistenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_polizistenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Raucherwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_raucherwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Schulwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_schulwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Schwarzerhumor") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_schwarzerhumor );
                naechsterWitz();
            }
            if ( selected.equals ("Sportwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_sportwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Studentenwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_studentenwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Tierwitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_tierwitze );
                naechsterWitz();
            }
            if ( selected.equals ("Viagrawitze") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_viagrawitze );
                naechsterWitz();
            }
            if ( selected.equals ("Zungenbrecher") ) {
                aktuelleArray = getResources().getStringArray( R.array.de_zungenbrecher );
                naechsterWitz();
            }
            // The shuffle runs after the first entry is already on screen and replaces it with the
            // first entry of the shuffled order.
            shuffleWitzeListe();
        }
        // Each press shows the entry at witzIndex and advances it. Once witzIndex reaches the
        // array length, further presses change nothing.
        findViewById(R.id.btnext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                naechsterWitz();
            }
        });
        // Steps back one entry but never before position 0.
        findViewById(R.id.btprev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vorherigerWitz();
            }
        });
        findViewById(R.id.btspeak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks exactly the text on screen, so it follows whatever next or previous
                // showed last.
                String text = txtDaten.getText().toString();
                // QUEUE_FLUSH drops anything still being spoken, so repeated presses restart the
                // speech instead of queuing it. The null stands for the optional parameter bundle.
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        findViewById(R.id.btfinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen leads to onDestroy, which stops and releases the speech
                // engine.
                finish();
            }
        });
    }

    private void naechsterWitz() {
        // Bounds check against the array length. With an empty array, or after the last entry,
        // nothing changes. Example with three entries: witzIndex 1 shows position 1 and becomes 2,
        // then shows position 2 and becomes 3, and a further call stops here.
        if (witzIndex < aktuelleArray.length) {
            // Read before the increment, so the entry shown is the one at the old witzIndex.
            txtDaten.setText(aktuelleArray[witzIndex]);
            witzIndex++;
        }
    }

    /**
     * Shows the entry before the one on screen (witzIndex - 2) and steps the index back. At the
     * first entry the press does nothing.
     */
    private void vorherigerWitz() {
        // Example: with witzIndex 3, position 2 is on screen, and the press sets witzIndex to 2
        // and shows position 1. With witzIndex 1, position 0 is on screen and the check fails, so
        // the index never drops below 1 here.
        if (witzIndex > 1) {
            witzIndex--;
            txtDaten.setText(aktuelleArray[witzIndex - 1]);
        }
    }

    // Arrays.asList is backed by the array, so shuffling the list shuffles aktuelleArray itself;
    // the index then starts again and the first entry of the new order is shown.
    private void shuffleWitzeListe() {
        // For an empty array the list is empty. The shuffle and the show that follows then have no
        // effect, because naechsterWitz finds 0 not below 0.
        List<String> list = Arrays.asList(aktuelleArray);
        // Uses the default random source, so the order differs on each opening of the screen.
        Collections.shuffle(list);
        // Reset to 0 so naechsterWitz shows position 0 of the new order and leaves witzIndex at 1.
        // This undoes the step taken when the unshuffled first entry was shown.
        witzIndex = 0;
        naechsterWitz();
    }

    @Override
    public void onDestroy(){
        // The null check covers a screen destroyed before the engine has been assigned.
        if(textToSpeech !=null){
            // stop ends any speech in progress before shutdown releases the engine. The engine
            // cannot be used after shutdown.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        // super.onDestroy runs last, after the engine has been released.
        super.onDestroy();
    }
}
