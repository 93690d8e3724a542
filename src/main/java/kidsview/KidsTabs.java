package kidsview;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** The kids mode tabs' sections: each asks for its kids section type as the kids home's exposures do. */
final class KidsTabs {
    private KidsTabs() {
    }

    static ExposuresVo.Expose expose(String type, String title) {
        ExposuresVo.Expose expose = new ExposuresVo.Expose();
        expose.expose_type = type;
        expose.expose_nm = title;
        expose.api_param_app = "/kids/section?type=" + type + "&size=20";
        return expose;
    }
}
