package unnamed

typealias OperatorV2Repository = ApiHolder
