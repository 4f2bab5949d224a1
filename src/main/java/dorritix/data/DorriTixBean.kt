/*
 * Describes a DorriTix sample picture as a relative image path paired with its display animal
 * name, and holds a fixed catalogue of such samples with a uniform random picker. The catalogue is
 * built when the companion object is first initialized. pickRandom, create and Picker.pick all
 * return an entry drawn from that same list, and PICKER exposes Picker to Java as a static field.
 */
package dorritix.data

import app.alliance.usage.GlobalApp
import com.jaltanor.editor.R

/**
 * Data-class equality compares both path and name, so two entries with the same file and name are
 * equal.
 */
data class DorriTixBean(
    val resultPath: String,
    val animalName: String,
) {

    companion object {
        @JvmField
        val ANIMALS = arrayListOf(
            DorriTixBean(
                "dorritix/animal/dog1.jpg",
                GlobalApp().getString(R.string.DC_animal_dog)
            ),
            DorriTixBean(
                "dorritix/animal/dog2.jpg",
                GlobalApp().getString(R.string.DC_animal_dog)
            ),
            DorriTixBean(
                "dorritix/animal/dog3.jpg",
                GlobalApp().getString(R.string.DC_animal_dog)
            ),
            DorriTixBean(
                "dorritix/animal/dog4.jpg",
                GlobalApp().getString(R.string.DC_animal_dog)
            ),
            DorriTixBean(
                "dorritix/animal/cat1.jpg",
                GlobalApp().getString(R.string.DC_animal_cat)
            ),
            DorriTixBean(
                "dorritix/animal/cat2.jpg",
                GlobalApp().getString(R.string.DC_animal_cat)
            ),
            DorriTixBean(
                "dorritix/animal/cat3.jpg",
                GlobalApp().getString(R.string.DC_animal_cat)
            ),
            DorriTixBean(
                "dorritix/animal/cat4.jpg",
                GlobalApp().getString(R.string.DC_animal_cat)
            ),
            DorriTixBean(
                "dorritix/animal/owl1.jpg",
                GlobalApp().getString(R.string.DC_animal_owl)
            ),
            DorriTixBean(
                "dorritix/animal/koala1.jpg",
                GlobalApp().getString(R.string.DC_animal_koala)
            ),
            DorriTixBean(
                "dorritix/animal/koala2.jpg",
                GlobalApp().getString(R.string.DC_animal_koala)
            ),
            DorriTixBean(
                "dorritix/animal/Monkey1.jpg",
                GlobalApp().getString(R.string.DC_animal_Monkey)
            ),
            DorriTixBean(
                "dorritix/animal/Monkey2.jpg",
                GlobalApp().getString(R.string.DC_animal_Monkey)
            ),
            DorriTixBean(
                "dorritix/animal/Sheep1.jpg",
                GlobalApp().getString(R.string.DC_animal_Sheep)
            ),
            DorriTixBean(
                "dorritix/animal/Sheep2.jpg",
                GlobalApp().getString(R.string.DC_animal_Sheep)
            ),
            DorriTixBean(
                "dorritix/animal/Panda1.jpg",
                GlobalApp().getString(R.string.DC_animal_Panda)
            ),

            DorriTixBean(
                "dorritix/animal/Panda2.jpg",
                GlobalApp().getString(R.string.DC_animal_Panda)
            ),
            DorriTixBean(
                "dorritix/animal/Tiger1.jpg",
                GlobalApp().getString(R.string.DC_animal_Tiger)
            ),
            DorriTixBean(
                "dorritix/animal/Tiger2.jpg",
                GlobalApp().getString(R.string.DC_animal_Tiger)
            ),


            DorriTixBean(
                "dorritix/animal/Rabbit1.jpg",
                GlobalApp().getString(R.string.DC_animal_Rabbit)
            ),
            DorriTixBean(
                "dorritix/animal/Rabbit2.jpg",
                GlobalApp().getString(R.string.DC_animal_Rabbit)
            ),
            DorriTixBean(
                "dorritix/animal/Gorilla1.jpg",
                GlobalApp().getString(R.string.DC_animal_Gorilla)
            ),
            DorriTixBean(
                "dorritix/animal/Gorilla2.jpg",
                GlobalApp().getString(R.string.DC_animal_Gorilla)
            ),

            DorriTixBean(
                "dorritix/animal/Deer1.jpg",
                GlobalApp().getString(R.string.DC_animal_Deer)
            ),
            DorriTixBean(
                "dorritix/animal/Gorilla2.jpg",
                GlobalApp().getString(R.string.DC_animal_Gorilla)
            ),


            DorriTixBean(
                "dorritix/animal/Lion1.jpg",
                GlobalApp().getString(R.string.DC_animal_Lion)
            ),


            DorriTixBean(
                "dorritix/animal/squirrel1.jpg",
                GlobalApp().getString(R.string.DC_animal_squirrel)
            ),


            DorriTixBean(
                "dorritix/animal/Cattle1.jpg",
                GlobalApp().getString(R.string.DC_animal_Cattle)
            ),

            DorriTixBean(
                "dorritix/animal/Raccoon1.jpg",
                GlobalApp().getString(R.string.DC_animal_Raccoon)
            ),

            DorriTixBean(
                "dorritix/animal/Raccoon2.jpg",
                GlobalApp().getString(R.string.DC_animal_Raccoon)
            ),


            DorriTixBean(
                "dorritix/animal/Fox1.jpg",
                GlobalApp().getString(R.string.DC_animal_Fox)
            ),


            DorriTixBean(
                "dorritix/animal/Alpaca1.jpg",
                GlobalApp().getString(R.string.DC_animal_Alpaca)
            ),



            DorriTixBean(
                "dorritix/animal/Hamster1.jpg",
                GlobalApp().getString(R.string.DC_animal_Hamster)
            ),
            DorriTixBean(
                "dorritix/animal/Hamster2.jpg",
                GlobalApp().getString(R.string.DC_animal_Hamster)
            ),
            DorriTixBean(
                "dorritix/animal/Hamster3.jpg",
                GlobalApp().getString(R.string.DC_animal_Hamster)
            ),




        )

        /**
         * Draws an index uniformly from ANIMALS.indices (0..34 for the list as built) and returns
         * that entry. It reads the list at call time, and an emptied list makes random() throw
         * NoSuchElementException.
         */
        fun pickRandom() =
            ANIMALS[(ANIMALS.indices).random()]

        /** The same random pick, under the names the animal screens call it by. */
        fun create() = pickRandom()

        @JvmField
        val PICKER = Picker
    }

    /**
     * Calling pick initializes the companion if needed, so the first call also builds the whole
     * catalogue.
     */
    object Picker {
        fun pick() = pickRandom()
    }

}
