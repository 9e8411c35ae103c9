/*
 * Holds only fixed data: 206 int constants whose values run from 0 to 126, and 34 int arrays of
 * large ids, two of them empty. No methods or mutable fields are declared, so nothing here depends
 * on call order. Read as the Javadoc describes, each small constant is a position, and it is in
 * range only for an array longer than its value. The arrays are the only piece tied to class
 * initialization, since they are built when the class first loads, while the scalar constants
 * never need the class at run time.
 */
package app.res.ids2;

/**
 * Attribute indices and attribute id arrays used when reading styled attributes.
 */
public final class AttrIds {
    /**
     * Every scalar from here through attr206 is a compile-time constant, so the Java compiler
     * copies its value into each class that reads it; editing a number here leaves already
     * compiled readers with the old value until they are rebuilt. Values repeat freely, e.g.
     * attr001 and attr011 both hold 2, and many names hold 0.
     */
    public static final int attr001 = 2;
    public static final int attr002 = 14;
    public static final int attr003 = 3;
    public static final int attr004 = 11;
    public static final int attr005 = 0;
    /**
     * 122 is past the end of every array in this class except styleable13, whose 127 entries give
     * positions 0 to 126; the same is true of every other value from 116 to 126.
     */
    public static final int attr006 = 122;
    public static final int attr007 = 119;
    public static final int attr008 = 3;
    public static final int attr009 = 0;
    public static final int attr010 = 22;
    public static final int attr011 = 2;
    public static final int attr012 = 3;
    public static final int attr013 = 5;
    public static final int attr014 = 6;
    public static final int attr015 = 4;
    public static final int attr016 = 2;
    public static final int attr017 = 23;
    public static final int attr018 = 10;
    public static final int attr019 = 2;
    public static final int attr020 = 3;
    public static final int attr021 = 25;
    public static final int attr022 = 118;
    public static final int attr023 = 10;
    public static final int attr024 = 16;
    public static final int attr025 = 8;
    public static final int attr026 = 1;
    public static final int attr027 = 1;
    public static final int attr028 = 7;
    public static final int attr029 = 0;
    public static final int attr030 = 3;
    public static final int attr031 = 1;
    public static final int attr032 = 5;
    public static final int attr033 = 1;
    public static final int attr034 = 4;
    public static final int attr035 = 1;
    public static final int attr036 = 121;
    public static final int attr037 = 11;
    public static final int attr038 = 25;
    public static final int attr039 = 26;
    public static final int attr040 = 4;
    public static final int attr041 = 13;
    public static final int attr042 = 2;
    public static final int attr043 = 27;
    public static final int attr044 = 1;
    public static final int attr045 = 3;
    public static final int attr046 = 13;
    public static final int attr047 = 124;
    public static final int attr048 = 15;
    public static final int attr049 = 120;
    public static final int attr050 = 0;
    public static final int attr051 = 2;
    public static final int attr052 = 6;
    public static final int attr053 = 0;
    public static final int attr054 = 125;
    public static final int attr055 = 9;
    public static final int attr056 = 13;
    public static final int attr057 = 1;
    public static final int attr058 = 4;
    public static final int attr059 = 13;
    public static final int attr060 = 0;
    public static final int attr061 = 1;
    public static final int attr062 = 116;
    public static final int attr063 = 28;
    public static final int attr064 = 14;
    public static final int attr065 = 17;
    /**
     * 86 likewise lies beyond every array except styleable13, because the next longest array,
     * styleable22, stops at position 46.
     */
    public static final int attr066 = 86;
    public static final int attr067 = 10;
    public static final int attr068 = 1;
    public static final int attr069 = 1;
    public static final int attr070 = 8;
    public static final int attr071 = 0;
    /**
     * 126 is the largest value in the class and equals the last valid position of styleable13
     * (length 127); any larger value would be out of range for every array here.
     */
    public static final int attr072 = 126;
    public static final int attr073 = 15;
    public static final int attr074 = 17;
    public static final int attr075 = 3;
    public static final int attr076 = 0;
    public static final int attr077 = 3;
    public static final int attr078 = 3;
    public static final int attr079 = 12;
    public static final int attr080 = 3;
    public static final int attr081 = 5;
    public static final int attr082 = 7;
    public static final int attr083 = 2;
    public static final int attr084 = 13;
    public static final int attr085 = 2;
    public static final int attr086 = 2;
    public static final int attr087 = 7;
    public static final int attr088 = 0;
    public static final int attr089 = 3;
    public static final int attr090 = 2;
    public static final int attr091 = 6;
    public static final int attr092 = 9;
    public static final int attr093 = 14;
    public static final int attr094 = 3;
    public static final int attr095 = 117;
    public static final int attr096 = 18;
    public static final int attr097 = 1;
    public static final int attr098 = 5;
    public static final int attr099 = 1;
    public static final int attr100 = 11;
    public static final int attr101 = 15;
    public static final int attr102 = 2;
    public static final int attr103 = 1;
    /**
     * 37, like 36 in attr163, exceeds position 29, the last slot of the 30-entry styleable31, so
     * among these arrays it fits only styleable13 and styleable22.
     */
    public static final int attr104 = 37;
    public static final int attr105 = 2;
    public static final int attr106 = 2;
    public static final int attr107 = 0;
    public static final int attr108 = 10;
    public static final int attr109 = 5;
    public static final int attr110 = 9;
    public static final int attr111 = 1;
    public static final int attr112 = 15;
    public static final int attr113 = 4;
    public static final int attr114 = 29;
    public static final int attr115 = 2;
    public static final int attr116 = 8;
    public static final int attr117 = 14;
    public static final int attr118 = 0;
    public static final int attr119 = 4;
    public static final int attr120 = 11;
    public static final int attr121 = 12;
    public static final int attr122 = 4;
    public static final int attr123 = 14;
    public static final int attr124 = 19;
    public static final int attr125 = 0;
    public static final int attr126 = 5;
    public static final int attr127 = 9;
    public static final int attr128 = 5;
    public static final int attr129 = 9;
    public static final int attr130 = 25;
    public static final int attr131 = 5;
    public static final int attr132 = 12;
    public static final int attr133 = 0;
    public static final int attr134 = 5;
    public static final int attr135 = 20;
    public static final int attr136 = 26;
    public static final int attr137 = 19;
    public static final int attr138 = 0;
    public static final int attr139 = 7;
    public static final int attr140 = 2;
    public static final int attr141 = 10;
    public static final int attr142 = 10;
    public static final int attr143 = 3;
    public static final int attr144 = 4;
    public static final int attr145 = 12;
    public static final int attr146 = 1;
    public static final int attr147 = 4;
    public static final int attr148 = 28;
    public static final int attr149 = 6;
    public static final int attr150 = 0;
    public static final int attr151 = 1;
    public static final int attr152 = 6;
    public static final int attr153 = 1;
    public static final int attr154 = 12;
    public static final int attr155 = 0;
    public static final int attr156 = 1;
    public static final int attr157 = 10;
    public static final int attr158 = 1;
    public static final int attr159 = 16;
    public static final int attr160 = 6;
    public static final int attr161 = 5;
    public static final int attr162 = 20;
    public static final int attr163 = 36;
    public static final int attr164 = 8;
    public static final int attr165 = 2;
    public static final int attr166 = 1;
    public static final int attr167 = 2;
    public static final int attr168 = 18;
    public static final int attr169 = 7;
    public static final int attr170 = 0;
    public static final int attr171 = 12;
    public static final int attr172 = 2;
    public static final int attr173 = 6;
    public static final int attr174 = 0;
    public static final int attr175 = 4;
    public static final int attr176 = 7;
    public static final int attr177 = 8;
    public static final int attr178 = 3;
    public static final int attr179 = 0;
    public static final int attr180 = 7;
    public static final int attr181 = 15;
    /**
     * 46 is exactly the last position of styleable22, which has 47 entries; apart from that array,
     * only styleable13 is long enough to hold it.
     */
    public static final int attr182 = 46;
    public static final int attr183 = 9;
    public static final int attr184 = 0;
    public static final int attr185 = 11;
    public static final int attr186 = 22;
    public static final int attr187 = 4;
    public static final int attr188 = 0;
    public static final int attr189 = 0;
    public static final int attr190 = 20;
    public static final int attr191 = 3;
    public static final int attr192 = 14;
    public static final int attr193 = 21;
    public static final int attr194 = 0;
    public static final int attr195 = 13;
    public static final int attr196 = 5;
    public static final int attr197 = 0;
    public static final int attr198 = 4;
    public static final int attr199 = 27;
    public static final int attr200 = 24;
    public static final int attr201 = 24;
    public static final int attr202 = 2;
    public static final int attr203 = 19;
    public static final int attr204 = 15;
    public static final int attr205 = 123;
    public static final int attr206 = 3;
    /**
     * 29 entries, positions 0 to 28, in strictly ascending order as every multi-entry array here
     * is, so no id repeats inside one array. Ids do repeat across arrays at different positions:
     * 2130969611 sits at position 26 here but at position 4 in styleable5, so a position worked
     * out for one array names a different id, or none, in another.
     */
    public static final int[] styleable1 = new int[]{
        2130968648, 2130968655, 2130968656, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968907, 2130968929, 
        2130968930, 2130968964, 2130969082, 2130969089, 2130969095, 2130969096, 2130969100, 2130969130, 2130969153, 2130969283, 
        2130969410, 2130969465, 2130969473, 2130969474, 2130969607, 2130969611, 2130969747, 2130969761
    };
    /**
     * One entry, so only position 0 is in range; the same value also opens styleable19 at position
     * 0.
     */
    public static final int[] styleable2 = new int[]{
        16842931
    };
    public static final int[] styleable3 = new int[]{
        16843071
    };
    /**
     * Length zero: reading any index, even 0, throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs no iterations; styleable8 below is empty in the same way.
     */
    public static final int[] styleable4 = new int[0];
    /**
     * Six entries, five of which also occur in styleable1, all except 2130968798; their positions
     * differ, e.g. 2130969761 is position 5 here and 28 in styleable1.
     */
    public static final int[] styleable5 = new int[]{
        2130968648, 2130968655, 2130968798, 2130969082, 2130969611, 2130969761
    };
    public static final int[] styleable6 = new int[]{
        2130968990, 2130969136
    };
    public static final int[] styleable7 = new int[]{
        16842994, 2130968712, 2130968715, 2130969272, 2130969273, 2130969405, 2130969540, 2130969546
    };
    public static final int[] styleable8 = new int[0];
    public static final int[] styleable9 = new int[]{
        16843033, 2130969578, 2130969744, 2130969745
    };
    public static final int[] styleable10 = new int[]{
        16843074, 2130969740, 2130969741, 2130969742
    };
    public static final int[] styleable11 = new int[]{
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * 22 entries, positions 0 to 21. Four of its ids, 2130969060, 2130969069, 2130969657 and
     * 2130969712, also close styleable30 in the same relative order, at positions 16, 17, 20 and
     * 21 here but 12 to 15 there, and its first entry also opens styleable11.
     */
    public static final int[] styleable12 = new int[]{
        16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 
        2130968951, 2130968952, 2130968953, 2130968968, 2130969024, 2130969060, 2130969069, 2130969186, 2130969265, 2130969657, 
        2130969712
    };
    /**
     * The largest array, 127 entries at positions 0 to 126, and the only one long enough for the
     * constants above 46. Inserting or removing an entry shifts every later position by one, so
     * any constant that pointed past the change would then select a neighbouring id without any
     * error being raised.
     */
    public static final int[] styleable13 = new int[]{
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 
        2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 
        2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 
        2130968609, 2130968610, 2130968611, 2130968619, 2130968621, 2130968622, 2130968623, 2130968624, 2130968641, 2130968685, 
        2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968717, 2130968718, 2130968744, 2130968755, 2130968811, 
        2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130968836, 2130968838, 2130968849, 2130968878, 
        2130968926, 2130968927, 2130968928, 2130968932, 2130968937, 2130968957, 2130968958, 2130968961, 2130968962, 2130968963, 
        2130969095, 2130969124, 2130969268, 2130969269, 2130969270, 2130969271, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 
        2130969279, 2130969280, 2130969281, 2130969282, 2130969436, 2130969437, 2130969438, 2130969464, 2130969466, 2130969481, 2130969483, 
        2130969484, 2130969485, 2130969512, 2130969515, 2130969516, 2130969517, 2130969566, 2130969567, 2130969622, 2130969680, 2130969682, 
        2130969683, 2130969684, 2130969686, 2130969687, 2130969688, 2130969689, 2130969700, 2130969701, 2130969767, 2130969768, 2130969770, 
        2130969771, 2130969807, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 
        2130969830
    };
    public static final int[] styleable14 = new int[]{
        2130968625
    };
    public static final int[] styleable15 = new int[]{
        16843016, 2130968741, 2130968742, 2130968743
    };
    public static final int[] styleable16 = new int[]{
        16843015, 2130968709, 2130968719, 2130968720
    };
    public static final int[] styleable17 = new int[]{
        2130968637, 2130968638, 2130968665, 2130968810, 2130968949, 2130969074, 2130969565, 2130969725
    };
    /**
     * Nine entries; 2130968930 also appears in styleable1, at position 11 there and position 5
     * here.
     */
    public static final int[] styleable18 = new int[]{
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968930, 2130968935, 2130969342, 2130969536
    };
    public static final int[] styleable19 = new int[]{
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] styleable20 = new int[]{
        16843436, 16843437
    };
    public static final int[] styleable21 = new int[]{
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * 47 entries, positions 0 to 46, with a value of 46 landing on its last entry 2130969773. As
     * with styleable13, editing the middle of this list moves every entry after the edit to a new
     * position.
     */
    public static final int[] styleable22 = new int[]{
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 
        16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968627, 2130968862, 
        2130968938, 2130968939, 2130968940, 2130969106, 2130969107, 2130969114, 2130969116, 2130969117, 2130969118, 2130969142, 
        2130969172, 2130969173, 2130969174, 2130969175, 2130969177, 2130969418, 2130969534, 2130969612, 2130969613, 2130969614, 
        2130969718, 2130969719, 2130969762, 2130969763, 2130969764, 2130969773
    };
    public static final int[] styleable23 = new int[]{
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969176, 2130969178, 2130969470, 
        2130969601
    };
    public static final int[] styleable24 = new int[]{
        16843126, 16843465, 2130969426
    };
    public static final int[] styleable25 = new int[]{
        2130969587
    };
    public static final int[] styleable26 = new int[]{
        2130969428, 2130969434
    };
    public static final int[] styleable27 = new int[]{
        16842970, 16843039, 16843296, 16843364, 2130968791, 2130968852, 2130968920, 2130969076, 2130969119, 2130969189, 
        2130969478, 2130969479, 2130969510, 2130969511, 2130969606, 2130969618, 2130969813
    };
    /**
     * Five entries; its last id, 2130969465, also appears in styleable1 at position 22 and in
     * styleable31 at position 17, showing again that one id carries a different position in each
     * array.
     */
    public static final int[] styleable28 = new int[]{
        16842930, 16843126, 16843131, 16843362, 2130969465
    };
    public static final int[] styleable29 = new int[]{
        16843044, 16843045, 16843074, 2130969539, 2130969572, 2130969620, 2130969621, 2130969623, 2130969734, 2130969735, 
        2130969736, 2130969778, 2130969788, 2130969789
    };
    public static final int[] styleable30 = new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 
        16844165, 2130969060, 2130969069, 2130969657, 2130969712
    };
    /**
     * 30 entries, positions 0 to 29. The run 2130968863 to 2130968868 appears here at positions 5
     * to 10 and in styleable1 at positions 3 to 8, so the two arrays share ids but not positions.
     */
    public static final int[] styleable31 = new int[]{
        16842927, 16843072, 2130968710, 2130968799, 2130968800, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 
        2130969283, 2130969285, 2130969335, 2130969343, 2130969407, 2130969408, 2130969465, 2130969607, 2130969609, 2130969610, 
        2130969747, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969758, 2130969759
    };
    public static final int[] styleable32 = new int[]{
        16842752, 16842970, 2130969430, 2130969433, 2130969724
    };
    public static final int[] styleable33 = new int[]{
        16842964, 2130968657, 2130968658
    };
    /**
     * Three entries and the last array in the class; 16842960 also appears in styleable21 and
     * styleable22, and 16842994 opens styleable7.
     */
    public static final int[] styleable34 = new int[]{
        16842960, 16842994, 16842995
    };
}
