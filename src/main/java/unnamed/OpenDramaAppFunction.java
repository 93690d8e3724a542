package unnamed;

abstract public class OpenDramaAppFunction {


    public static final AppFunctionMetadata openDramaFunction;

    static {
        EmptyList parameters = EmptyList.a;

        openDramaFunction = new AppFunctionMetadata(
                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDrama",
                parameters,
                new AppFunctionTypeMetadata(
                        new AppFunctionReferenceTypeMetadata(
                                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions" +
                                        "$OpenTvingRouteResult",
                                false,
                                ""
                        ),
                        ""
                )
        );
    }


}
