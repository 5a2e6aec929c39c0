/*
 * Supplies the city tables that AreaCodeFinder searches once a number's first digit is 2, 3 or 4,
 * with one static method per leading digit. Each method builds a fresh array on every call, so a
 * caller that changes the returned rows cannot affect later lookups. Every row holds an area code
 * at index 0, a second column at index 1 and a city name at index 2. findCity scans the rows in
 * order and returns the first one whose code is a prefix of the number.
 */
package app.phone.areacodes;

/**
 * No state is kept; the class only groups the static table builders.
 */
public class CityCodes {
    //region West-Aegean Region Cities

    /**
     * Area Codes: 212 - 288
     */
    public static String[][] westernCities() {
        // Reached for numbers starting with 2; for example "2324441122" starts with "232", so
        // findCity returns the İzmir row, while "2100000000" matches no row and yields null.
        return new String[][]{
                {"212", "", "Istanbul-I (Thrace)"},
                {"216", "", "Istanbul-II (Anatolia)"},
                {"222", "", "Eskisehir"},
                {"224", "", "Bursa"},
                {"226", "", "Yalova"},
                {"228", "", "Bilecik"},
                {"232", "", "İzmir"},
                {"236", "", "Manisa"},
                {"242", "", "Antalya"},
                {"246", "", "Isparta"},
                {"248", "", "Burdur"},
                {"252", "", "Muğla"},
                {"256", "", "Aydın"},
                {"258", "", "Denizli"},
                {"262", "", "Kocaeli"},
                {"264", "", "Sakarya"},
                {"266", "", "Balıkesir"},
                {"272", "", "Afyon"},
                {"274", "", "Kütahya"},
                {"276", "", "Uşak"},
                {"282", "", "Tekirdağ"},
                {"284", "", "Edirne"},
                {"286", "", "Çanakkale"},
                {"288", "", "Kırklareli"}
        };
    }
    //endregion

    //region Central Anatolia Region Cities

    /**
     * Area Codes: 312 - 392
     */
    public static String[][] centralCities() {
        // Rows are not in numeric order (328 precedes 324), but every code here has three digits,
        // so no code is a prefix of another and the first-match scan finds the same row whatever
        // the order.
        return new String[][]{
                {"312", "", "Ankara"},
                {"318", "", "Kırıkkale"},
                {"322", "", "Adana"},
                {"326", "", "Hatay"},
                {"328", "", "Osmaniye"},
                {"324", "", "Mersin"},
                {"332", "", "Konya"},
                {"338", "", "Karaman"},
                {"342", "", "Gaziantep"},
                {"344", "", "Kahramanmaraş"},
                {"346", "", "Sivas"},
                {"348", "", "Kilis"},
                {"352", "", "Kayseri"},
                {"354", "", "Yozgat"},
                {"356", "", "Tokat"},
                {"358", "", "Amasya"},
                {"362", "", "Samsun"},
                {"364", "", "Çorum"},
                {"366", "", "Kastamonu"},
                {"368", "", "Sinop"},
                {"370", "", "Karabük"},
                {"372", "", "Zonguldak"},
                {"374", "", "Bolu"},
                {"376", "", "Çankırı"},
                {"378", "", "Bartın"},
                {"380", "", "Düzce"},
                {"382", "", "Aksaray"},
                {"384", "", "Nevşehir"},
                {"386", "", "Kırşehir"},
                {"388", "", "Niğde"},
                {"392", "", "TRNC*"},
        };
    }

    //endregion

    //region East-Middle Anatolia Region Cities

    /**
     * Area Codes: 412 - 488
     */
    public static String[][] easternCities() {
        // Reached for numbers starting with 4; the codes from 412 to 488 leave gaps such as 440,
        // so a number like "4401234567" matches no row and findCity returns null.
        return new String[][]{
                {"412", "", "Diyarbakır"},
                {"414", "", "Şanlıurfa"},
                {"416", "", "Adıyaman"},
                {"422", "", "Malatya"},
                {"424", "", "Elazığ"},
                {"426", "", "Bingöl"},
                {"428", "", "Tunceli"},
                {"432", "", "Van"},
                {"434", "", "Bitlis"},
                {"436", "", "Muş"},
                {"438", "", "Hakkari"},
                {"442", "", "Erzurum"},
                {"446", "", "Erzincan"},
                {"452", "", "Ordu"},
                {"454", "", "Giresun"},
                {"456", "", "Gümüşhane"},
                {"458", "", "Bayburt"},
                {"462", "", "Trabzon"},
                {"464", "", "Rize"},
                {"466", "", "Artvin"},
                {"472", "", "Ağrı"},
                {"474", "", "Kars"},
                {"476", "", "Iğdır"},
                {"478", "", "Ardahan"},
                {"482", "", "Mardin"},
                {"484", "", "Siirt"},
                {"486", "", "Şırnak"},
                {"488", "", "Batman"}
        };
    }

    //endregion

}
