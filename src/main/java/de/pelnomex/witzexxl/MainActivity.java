/*
 * Shows a single list of category names, German ones first and Spanish ones after, as the whole
 * screen. A tap saves the tapped name in the shared preferences file Witze_Content.mypreference
 * under the key Witze_Content.Name. It then starts Witze_Content for a German row or
 * Chistes_Content for a Spanish one. The row's position alone decides the language, so the two
 * arrays must keep their order in the combined list.
 */
package de.pelnomex.witzexxl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: lists the German and the Spanish categories. A tap stores the name where the joke
 * screens read it and opens the screen of its language.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Its length, 46, is the boundary between German and Spanish rows, so adding or removing a
     * name here moves every Spanish position and the split in onItemClick follows automatically.
     */
    static final String[] WITZE = {
            "Aklassewitze", "Alkohol", "Allekinderwitze", "Anmachsprueche", "Arztwitze",
            "Bauernregeln", "Beamtenwitze", "Bierwitze", "Blondinenwitze", "Buerowitze",
            "Bundeswehrwitze", "Chucknorrissprueche", "Computerwitze", "Egalwiewitze", "Ehe",
            "Flachwitze", "Frauenwitze", "Fritzchenwitze", "Fussballwitze", "Gerichtswitze",
            "Haeschenwitze", "Jaegerwitze", "Kannibalenwitze", "Kellnerwitze", "Kinderwitze",
            "Klosprueche", "Kurzewitze", "Lehrerwitze", "Leprawitze", "Lieberalswitze",
            "Lustigeabkuerzungen", "Maennerwitze", "Mamimami", "Mantawitze", "Musikerwitze",
            "Ostfriesenwitze", "Politikerwitze", "Polizistenwitze", "Raucherwitze", "Schulwitze",
            "Schwarzerhumor", "Sportwitze", "Studentenwitze", "Tierwitze", "Viagrawitze",
            "Zungenbrecher"};

    static final String[] CHISTES = {
            "Abogados", "Actos", "Advinanzas", "Amigos", "Animales", "Atlantes", "Autos", "Aviones",
            "Bares", "Bebes", "Borrachos", "Campesinos", "Canibales", "Caperucita", "ChistesCortos",
            "Cientifico", "Circos", "Colmos", "Comidas", "Como", "Computation", "Cornudos", "Crueles",
            "Cuales", "Dentistas", "Deportes", "Doctores", "Dracula", "Empresarios", "Enquese",
            "Enanos", "Eraunvez", "Exageraciones", "Farmacias", "Feministas", "Funerales", "Genios",
            "Graffiti", "Habiaunavez", "Hombres", "Indios", "Inferno", "Jaimito", "Jefes", "Ladrones",
            "Locos", "Machistas", "MamaPapa", "Marinos", "Matrimonios", "Militares", "Mujeres",
            "Musicos", "Navidad", "Ninos", "Noeslomismo", "Novios", "Obreros", "Otros", "PapaPapa",
            "Pepito", "Policias", "Politica", "Porque", "Presos", "Profesiones", "Profesores", "Quees",
            "Queledice", "Religiosos", "Restaurantes", "Secretarias", "Suegras", "Superman", "Tacanos",
            "Tarzan", "Telefonos", "UnaLinea", "Vampiros", "Vecinos", "Vendedores", "Viejitos"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // German names fill indices 0 to 45 and Spanish names follow, so position 46 is "Abogados"
        // and the last of the 128 rows is "Viejitos".
        final String[] kategorien = new String[WITZE.length + CHISTES.length];
        System.arraycopy(WITZE, 0, kategorien, 0, WITZE.length);
        System.arraycopy(CHISTES, 0, kategorien, WITZE.length, CHISTES.length);

        ListView liste = new ListView(this);
        liste.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, kategorien));
        liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the screen started on the next line already sees the new name.
                getSharedPreferences(Witze_Content.mypreference, Context.MODE_PRIVATE).edit()
                        .putString(Witze_Content.Name, kategorien[position]).apply();
                // With 46 German names, position 45 ("Zungenbrecher") opens Witze_Content and
                // position 46 ("Abogados") opens Chistes_Content.
                startActivity(new Intent(MainActivity.this,
                        position < WITZE.length ? Witze_Content.class : Chistes_Content.class));
            }
        });
        // The ListView is the only child of android.R.id.content, which is what
        // AppStart.launcherList relies on to find it.
        setContentView(liste);
    }
}
