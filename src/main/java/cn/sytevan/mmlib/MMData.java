/*
 * Builds an in-memory table of cities and offers a lookup of one city by its key. Each entry holds
 * a short key, a latitude/longitude pair, romanized name strings, abbreviation strings, extra
 * alias strings, and a set of localized display names. A static initializer calls initCity when
 * the class loads, which clears the shared list and refills it in a fixed order; getCityInfo then
 * scans that list from the start. Because cityList is public and its contents can change, a lookup
 * made between initCity's clear and its last add can miss entries.
 */
package cn.sytevan.mmlib;

import java.util.ArrayList;
import java.util.List;

public class MMData {
    /**
     * The reference is final but the list contents are not, so any caller can add or remove
     * entries. Insertion order follows initCity, and getCityInfo returns the first key match in
     * that order.
     */
    public static final List<MMCityInfo> cityList = new ArrayList<>();

    static {
        // Runs once on class load, so the first use of cityList or getCityInfo already sees a
        // populated list without any explicit setup call.
        initCity();
    }

    /**
     * @param city am
     * @return cityInfo
     */
    public static MMCityInfo getCityInfo(String city) {
        // Linear scan over all entries, so cost grows with the list size (48 entries after
        // initCity). The first arguments passed to MMCityInfo in initCity are all distinct, so at
        // most one entry can match a given key.
        for (MMCityInfo cityInfo : cityList) {
            // Exact, case-sensitive match against the key field only, so "BJ" finds nothing. The
            // pipe-separated name, abbreviation and alias strings are never searched here. equals
            // is called on the stored key rather than on the argument, so a null argument returns
            // no match instead of throwing, provided the stored key is non-null.
            if (cityInfo.key.equals(city)) return cityInfo;
        }
        // Signals "no such key" with null rather than an exception, so callers must check the
        // result before use.
        return null;
    }

    public static void initCity() {
        // Clearing first makes repeated calls rebuild the table instead of appending a second copy
        // of every entry. Without this, the list would double on each call, and getCityInfo would
        // keep returning only the first copy.
        cityList.clear();

        // Every entry passes eleven display names to MMLangInfo in the same column order: English
        // first, then simplified Chinese, traditional Chinese, Japanese, Korean, Russian, and five
        // European-language forms. A new city must follow this order, or its names will land in
        // the wrong columns.
        MMLangInfo am = new MMLangInfo("Macau", "澳门", "澳門", "マカオ", "마카오", "Макао", "Macao", "Macao", "Macao", "Macau", "Macao");
        // Arguments are the key, latitude and longitude in decimal degrees, a romanized name, an
        // abbreviation, an alias string, and the localized names. Here the alias string holds
        // "macau", a spelling that differs from the romanized name "aomen".
        cityList.add(new MMCityInfo("am", 22.197919, 113.547417, "aomen", "am", "macau", am));

        MMLangInfo bj = new MMLangInfo("Beijing", "北京", "北京", "北京", "베이징", "Пекин", "Pékin", "Pekín", "Peking", "Pequim", "Pechino");
        // Entries with no aliases pass an empty string rather than null, so code reading the alias
        // field never meets null from this table.
        cityList.add(new MMCityInfo("bj", 39.908065, 116.411502, "beijing", "bj", "", bj));

        MMLangInfo cc = new MMLangInfo("Changchun", "长春", "長春", "長春", "창춘", "Чанчунь", "Changchun", "Changchun", "Changchun", "Changchun", "Changchun");
        cityList.add(new MMCityInfo("cc", 43.833106, 125.365183, "changchun", "cc", "", cc));

        MMLangInfo cd = new MMLangInfo("Chengdu", "成都", "成都", "成都", "청두", "Чэнду", "Chengdu", "Chengdu", "Chengdu", "Chengdu", "Chengdu");
        cityList.add(new MMCityInfo("cd", 30.658071, 104.065798, "chengdu", "cd", "", cd));

        MMLangInfo cq = new MMLangInfo("Chongqing", "重庆", "重慶", "重慶", "충칭", "Чунцин", "Chongqing", "Chongqing", "Chongqing", "Chongqing", "Chongqing");
        cityList.add(new MMCityInfo("cq", 29.552992, 106.548273, "chongqing", "cq", "", cq));

        MMLangInfo cs = new MMLangInfo("Changsha", "长沙", "長沙", "長沙", "창사", "Чанша", "Changsha", "Changsha", "Changsha", "Changsha", "Changsha");
        cityList.add(new MMCityInfo("cs", 28.195185, 112.976357, "changsha", "cs", "", cs));

        MMLangInfo cz = new MMLangInfo("Changzhou", "常州", "常州", "常州", "창저우", "Чанчжоу", "Changzhou", "Changzhou", "Changzhou", "Changzhou", "Changzhou");
        cityList.add(new MMCityInfo("cz", 31.808073, 119.976048, "changzhou", "cz", "", cz));

        MMLangInfo dg = new MMLangInfo("Dongguan", "东莞", "東莞", "東莞", "둥관", "Дунгуань", "Dongguan", "Dongguan", "Dongguan", "Dongguan", "Dongguan");
        cityList.add(new MMCityInfo("dg", 23.089687, 113.860969, "dongguan", "dg", "", dg));

        MMLangInfo dl = new MMLangInfo("Dalian", "大连", "大連", "大連", "다롄", "Далянь", "Dalian", "Dalian", "Dalian", "Dalian", "Dalian");
        cityList.add(new MMCityInfo("dl", 38.909368, 121.587378, "dalian", "dl", "", dl));

        MMLangInfo fz = new MMLangInfo("Fuzhou", "福州", "福州", "福州", "푸저우", "Фучжоу", "Fuzhou", "Fuzhou", "Fuzhou", "Fuzhou", "Fuzhou");
        cityList.add(new MMCityInfo("fz", 25.985736, 119.39006, "fuzhou", "fz", "", fz));

        MMLangInfo gx = new MMLangInfo("Kaohsiung", "高雄", "高雄", "高雄", "가오슝", "Гаосюн", "Kaohsiung", "Kaohsiung", "Kaohsiung", "Kaohsiung", "Kaohsiung");
        // The key "gx" and abbreviation "gx" follow the romanized name "gaoxiong". The common
        // Latin spelling appears only in the alias string.
        cityList.add(new MMCityInfo("gx", 22.631423, 120.301950, "gaoxiong", "gx", "kaohsiung", gx));

        MMLangInfo gy = new MMLangInfo("Guiyang", "贵阳", "貴陽", "貴陽", "구이양", "Гуйян", "Guiyang", "Guiyang", "Guiyang", "Guiyang", "Guiyang");
        cityList.add(new MMCityInfo("gy", 26.619416, 106.675967, "guiyang", "gy", "", gy));

        MMLangInfo gz = new MMLangInfo("Guangzhou", "广州 佛山", "廣州 佛山", "広州 佛山", "광저우 포산", "Гуанчжоу", "Guangzhou", "Guangzhou", "Guangzhou", "Guangzhou", "Guangzhou");
        // One entry covers two places. The romanized and abbreviation strings list them with '|'
        // in matching order: guangzhou pairs with gz, foshan with fs. The Chinese, Japanese and
        // Korean names carry both places separated by a space, while the Russian and
        // European-language names give only the first.
        cityList.add(new MMCityInfo("gz", 23.111459, 113.324103, "guangzhou|foshan", "gz|fs", "", gz));

        MMLangInfo hb = new MMLangInfo("Harbin", "哈尔滨", "哈爾濱", "ハルビン", "하얼빈", "Харбин", "Harbin", "Harbin", "Harbin", "Harbin", "Harbin");
        // The abbreviation "hrb" differs from the key "hb". Keys and abbreviations are separate
        // fields, and only the key works with getCityInfo.
        cityList.add(new MMCityInfo("hb", 45.758370, 126.643805, "harbin", "hrb", "", hb));

        MMLangInfo hf = new MMLangInfo("Hefei", "合肥", "合肥", "合肥", "허페이", "Хэфэй", "Hefei", "Hefei", "Hefei", "Hefei", "Hefei");
        cityList.add(new MMCityInfo("hf", 31.798265, 117.290360, "hefei", "hf", "", hf));

        MMLangInfo hh = new MMLangInfo("Hohhot", "呼和浩特", "呼和浩特", "フフホト", "후허하오터", "Хух-Хото", "Hohhot", "Hohhot", "Hohhot", "Hohhot", "Hohhot");
        cityList.add(new MMCityInfo("hh", 40.850785, 111.765114, "huhehaote", "hhht", "", hh));

        MMLangInfo hk = new MMLangInfo("Hong Kong", "香港", "香港", "香港", "홍콩", "Гонконг", "Hong Kong", "Hong Kong", "Hongkong", "Hong Kong", "Hong Kong");
        // The alias string has three alternatives, and one of them contains a space. Splitting it
        // on '|' yields "hong kong" with the space intact.
        cityList.add(new MMCityInfo("hk", 22.284659, 114.158185, "xianggang", "xg", "hk|hongkong|hong kong", hk));

        MMLangInfo hz = new MMLangInfo("Hangzhou", "杭州 绍兴 海宁", "杭州 紹興 海寧", "杭州 绍兴 海寧", "항저우 샤오싱 하이닝", "Ханчжоу", "Hangzhou", "Hangzhou", "Hangzhou", "Hangzhou", "Hangzhou");
        // Three places share this entry. The romanized and abbreviation lists stay aligned
        // position by position, for example shaoxing with sx.
        cityList.add(new MMCityInfo("hz", 30.279156, 120.165666, "hangzhou|shaoxing|haining", "hz|sx|hn", "", hz));

        MMLangInfo jh = new MMLangInfo("Jinhua", "金华", "金華", "金華", "진화", "Цзиньхуа", "Jinhua", "Jinhua", "Jinhua", "Jinhua", "Jinhua");
        cityList.add(new MMCityInfo("jh", 29.105081, 119.654115, "jinhua", "jh", "", jh));

        MMLangInfo jn = new MMLangInfo("Jinan", "济南", "濟南", "済南", "지난", "Цзинань", "Jinan", "Jinan", "Jinan", "Jinan", "Jinan");
        cityList.add(new MMCityInfo("jn", 36.654199, 117.120173, "jinan", "jn", "", jn));

        MMLangInfo km = new MMLangInfo("Kunming", "昆明", "昆明", "昆明", "쿤밍", "Куньмин", "Kunming", "Kunming", "Kunming", "Kunming", "Kunming");
        cityList.add(new MMCityInfo("km", 25.013618, 102.723847, "kunming", "km", "", km));

        MMLangInfo ly = new MMLangInfo("Luoyang", "洛阳", "洛陽", "洛陽", "뤄양", "Лоян", "Luoyang", "Luoyang", "Luoyang", "Luoyang", "Luoyang");
        cityList.add(new MMCityInfo("ly", 34.629418, 112.437775, "luoyang", "ly", "", ly));

        MMLangInfo lz = new MMLangInfo("Lanzhou", "兰州", "蘭州", "蘭州", "란저우", "Ланьчжоу", "Lanzhou", "Lanzhou", "Lanzhou", "Lanzhou", "Lanzhou");
        cityList.add(new MMCityInfo("lz", 36.061450, 103.835263, "lanzhou", "lz", "", lz));

        MMLangInfo nb = new MMLangInfo("Ningbo", "宁波", "寧波", "寧波", "닝보", "Нинбо", "Ningbo", "Ningbo", "Ningbo", "Ningbo", "Ningbo");
        cityList.add(new MMCityInfo("nb", 29.873025, 121.548731, "ningbo", "nb", "", nb));

        MMLangInfo nc = new MMLangInfo("Nanchang", "南昌", "南昌", "南昌", "난창", "Наньчан", "Nanchang", "Nanchang", "Nanchang", "Nanchang", "Nanchang");
        cityList.add(new MMCityInfo("nc", 28.675420, 115.903436, "nanchang", "nc", "", nc));

        MMLangInfo nj = new MMLangInfo("Nanjing", "南京 滁州", "南京 滁州", "南京 滁州", "난징 취저우", "Нанкин", "Nanjing", "Nanjing", "Nanjing", "Nanquim", "Nanchino");
        // The abbreviation list contains "cz", the same text as the key of the Changzhou entry.
        // Abbreviations can therefore collide with other entries' keys, and getCityInfo("cz")
        // still returns Changzhou because it compares keys only.
        cityList.add(new MMCityInfo("nj", 32.040995, 118.784080, "nanjing|chuzhou", "nj|cz", "", nj));

        MMLangInfo nn = new MMLangInfo("Nanning", "南宁", "南寧", "南寧", "난닝", "Наньнин", "Nanning", "Nanning", "Nanning", "Nanning", "Nanning");
        cityList.add(new MMCityInfo("nn", 22.839824, 108.413459, "nanning", "nn", "", nn));

        MMLangInfo nt = new MMLangInfo("Nantong", "南通", "南通", "南通", "난퉁", "Наньтун", "Nantong", "Nantong", "Nantong", "Nantong", "Nantong");
        cityList.add(new MMCityInfo("nt", 32.024893, 120.857989, "nantong", "nt", "", nt));

        MMLangInfo qd = new MMLangInfo("Qingdao", "青岛", "青島", "青島", "칭다오", "Циндао", "Qingdao", "Qingdao", "Qingdao", "Qingdao", "Qingdao");
        cityList.add(new MMCityInfo("qd", 36.169772, 120.376824, "qingdao", "qd", "", qd));

        MMLangInfo sh = new MMLangInfo("Shanghai", "上海", "上海", "上海", "상하이", "Шанхай", "Shanghai", "Shanghái", "Schanghai", "Shanghai", "Shanghai");
        cityList.add(new MMCityInfo("sh", 31.232844, 121.475370, "shanghai", "sh", "", sh));

        MMLangInfo sj = new MMLangInfo("Shijiazhuang", "石家庄", "石家莊", "石家荘", "스자좡", "Шицзячжуан", "Shijiazhuang", "Shijiazhuang", "Shijiazhuang", "Shijiazhuang", "Shijiazhuang");
        cityList.add(new MMCityInfo("sj", 38.043229, 114.477312, "shijiazhuang", "sjz", "", sj));

        MMLangInfo su = new MMLangInfo("Suzhou", "苏州", "蘇州", "蘇州", "쑤저우", "Сучжоу", "Suzhou", "Suzhou", "Suzhou", "Suzhou", "Suzhou");
        // The key is "su", but the abbreviation "sz" equals the Shenzhen key below. The key was
        // chosen to stay unique where the abbreviation is not.
        cityList.add(new MMCityInfo("su", 31.292730, 120.549292, "suzhou", "sz", "", su));

        MMLangInfo sy = new MMLangInfo("Shenyang", "沈阳", "瀋陽", "瀋陽", "선양", "Шэньян", "Shenyang", "Shenyang", "Shenyang", "Shenyang", "Shenyang");
        cityList.add(new MMCityInfo("sy", 41.792353, 123.433386, "shenyang", "sy", "", sy));

        MMLangInfo sz = new MMLangInfo("Shenzhen", "深圳", "深圳", "深圳", "선전", "Шэньчжэнь", "Shenzhen", "Shenzhen", "Shenzhen", "Shenzhen", "Shenzhen");
        cityList.add(new MMCityInfo("sz", 22.541455, 114.052827, "shenzhen", "sz", "", sz));

        MMLangInfo tb = new MMLangInfo("Taipei", "台北", "台北", "台北", "타이베이", "Тайбэй", "Taipei", "Taipéi", "Taipeh", "Taipé", "Taipei");
        // The alias string adds "tp", an abbreviation that differs from both the key and the
        // abbreviation "tb".
        cityList.add(new MMCityInfo("tb", 25.046256, 121.517530, "taibei", "tb", "tp|taipei", tb));

        MMLangInfo tc = new MMLangInfo("Taichung", "台中", "台中", "台中", "타이중", "Тайчжун", "Taichung", "Taichung", "Taichung", "Taichung", "Taichung");
        // The key "tc" differs from the abbreviation "tz", which is also the key of the Taizhou
        // entry.
        cityList.add(new MMCityInfo("tc", 24.137196, 120.686295, "taizhong", "tz", "tc|taichung", tc));

        MMLangInfo tj = new MMLangInfo("Tianjin", "天津", "天津", "天津", "톈진", "Тяньцзинь", "Tianjin", "Tianjin", "Tianjin", "Tianjin", "Tianjin");
        cityList.add(new MMCityInfo("tj", 39.137775, 117.211610, "tianjin", "tj", "", tj));

        MMLangInfo ty = new MMLangInfo("Taiyuan", "太原", "太原", "太原", "타이위안", "Тайюань", "Taiyuan", "Taiyuan", "Taiyuan", "Taiyuan", "Taiyuan");
        cityList.add(new MMCityInfo("ty", 37.860813, 112.588054, "taiyuan", "ty", "", ty));

        MMLangInfo tz = new MMLangInfo("Taizhou", "台州", "台州", "台州", "타이저우", "Тайчжоу", "Taizhou", "Taizhou", "Taizhou", "Taizhou", "Taizhou");
        cityList.add(new MMCityInfo("tz", 28.661720, 121.413427, "taizhou", "tz", "", tz));

        MMLangInfo wh = new MMLangInfo("Wuhan", "武汉", "武漢", "武漢", "우한", "Ухань", "Wuhan", "Wuhan", "Wuhan", "Wuhan", "Wuhan");
        cityList.add(new MMCityInfo("wh", 30.585299, 114.286584, "wuhan", "wh", "", wh));

        MMLangInfo wl = new MMLangInfo("Urumqi", "乌鲁木齐", "烏魯木齊", "ウルムチ", "우루무치", "Урумчи", "Urumqi", "Urumqi", "Urumqi", "Urumqi", "Urumqi");
        // The Urumqi entry is one of the few with both a four-letter abbreviation and a
        // pipe-separated alias list.
        cityList.add(new MMCityInfo("wl", 43.840204, 87.574904, "wulumuqi", "wlmq", "urmq|urumqi", wl));

        MMLangInfo wu = new MMLangInfo("Wuhu", "芜湖", "蕪湖", "蕪湖", "우후", "Уху", "Wuhu", "Wuhu", "Wuhu", "Wuhu", "Wuhu");
        // The key "wu" keeps this entry distinct from Wuhan, although both share the abbreviation
        // "wh".
        cityList.add(new MMCityInfo("wu", 31.357370, 118.429384, "wuhu", "wh", "", wu));

        MMLangInfo wx = new MMLangInfo("Wuxi", "无锡", "無錫", "無錫", "우시", "Уси", "Wuxi", "Wuxi", "Wuxi", "Wuxi", "Wuxi");
        cityList.add(new MMCityInfo("wx", 31.589211, 120.306895, "wuxi", "wx", "", wx));

        MMLangInfo wz = new MMLangInfo("Wenzhou", "温州", "溫州", "温州", "원저우", "Вэньчжоу", "Wenzhou", "Wenzhou", "Wenzhou", "Wenzhou", "Wenzhou");
        cityList.add(new MMCityInfo("wz", 27.979144, 120.685130, "wenzhou", "wz", "", wz));

        MMLangInfo xa = new MMLangInfo("Xi'an", "西安", "西安", "西安", "시안", "Сиань", "Xi'an", "Xi'an", "Xi'an", "Xi'an", "Xi'an");
        cityList.add(new MMCityInfo("xa", 34.269878, 108.947143, "xian", "xa", "", xa));

        MMLangInfo xm = new MMLangInfo("Xiamen", "厦门", "廈門", "廈門", "샤먼", "Сямынь", "Xiamen", "Xiamen", "Xiamen", "Xiamen", "Xiamen");
        cityList.add(new MMCityInfo("xm", 24.602695, 118.054655, "xiamen", "xm", "", xm));

        MMLangInfo xz = new MMLangInfo("Xuzhou", "徐州", "徐州", "徐州", "쉬저우", "Сюйчжоу", "Xuzhou", "Xuzhou", "Xuzhou", "Xuzhou", "Xuzhou");
        cityList.add(new MMCityInfo("xz", 34.207131, 117.284023, "xuzhou", "xz", "", xz));

        MMLangInfo zz = new MMLangInfo("Zhengzhou", "郑州 许昌", "鄭州 許昌", "鄭州 許昌", "정저우 쉬창", "Чжэнчжоу", "Zhengzhou", "Zhengzhou", "Zhengzhou", "Zhengzhou", "Zhengzhou");
        // Last entry added. After initCity returns, the list holds 48 cities in the order written
        // here.
        cityList.add(new MMCityInfo("zz", 34.746867, 113.655446, "zhengzhou|xuchang", "zz|xc", "", zz));
    }
}
