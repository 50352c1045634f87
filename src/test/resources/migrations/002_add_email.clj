(ns migrations.002-add-email
  (:require [config.migrate-config :as config]))

(defn up [] (swap! config/ran conj "up 002-add-email"))

(defn down [] (swap! config/ran conj "down 002-add-email"))
