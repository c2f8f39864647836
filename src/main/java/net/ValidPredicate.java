package net;

import com.google.common.base.Predicate;

class ValidPredicate implements Predicate {

    public boolean test(WoodType textureVariant) {
        String flag = WoodType.getFlag();
        int depth = textureVariant.getDepth();
        return flag == null ? (depth & 1) != 0 : depth < 4;
    }

    @Override
    public boolean apply(Object x) {
        return test((WoodType) x);
    }

}
