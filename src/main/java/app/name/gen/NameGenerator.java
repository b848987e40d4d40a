package app.name.gen;

import java.util.Random;

/**
 * Makes random Chinese full names (a surname and a one- or two-character given name) for spots
 * that come without a name.
 */
public class NameGenerator {
    private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗郑梁谢宋唐";
    private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华建文玉兰";
    private final Random random = new Random();

    public String randomFullName() {
        StringBuilder name = new StringBuilder().append(pick(SURNAMES)).append(pick(GIVEN));
        if (random.nextBoolean()) {
            name.append(pick(GIVEN));
        }
        return name.toString();
    }

    private char pick(String chars) {
        return chars.charAt(random.nextInt(chars.length()));
    }
}
